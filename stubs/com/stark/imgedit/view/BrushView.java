// Stand-in for the maker's brush view: finger strokes on a transparent layer of its own, or erased from it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BrushView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor;
    private float mWidth = 10, mEraserWidth = 10;
    private boolean mEraser;
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private float mLastX, mLastY;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setWidth(float width) {
        mWidth = width;
    }

    public void setEraserWidth(float width) {
        mEraserWidth = width;
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    /** The layer the strokes are on, at this view's size; null before the first stroke. */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (mPaintBit == null) {
                mPaintBit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                mPaintCanvas = new Canvas(mPaintBit);
            }
            mPaint.setXfermode(mEraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            mPaint.setColor(mColor);
            mPaint.setStrokeWidth(mEraser ? mEraserWidth : mWidth);
            mPaintCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }
}
