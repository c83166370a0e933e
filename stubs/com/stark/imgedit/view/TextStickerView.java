// Stand-in for the maker's text sticker view: one line of text over the picture, moved by dragging.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    /** Centre of the text, in this view's coordinates. */
    public float textX, textY;
    public float textScale = 1f;
    public float textRotate;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(32 * getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw == 0 && oldh == 0) {
            textX = w / 2f;
            textY = h / 2f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            textX += event.getX() - mLastX;
            textY += event.getY() - mLastY;
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, textX, textY, textScale, textRotate);
    }

    /** Draws the text centred on (x, y), scaled and rotated (degrees) about that point. */
    public void drawText(Canvas canvas, float x, float y, float scale, float rotate) {
        canvas.save();
        canvas.scale(scale, scale, x, y);
        canvas.rotate(rotate, x, y);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.drawText(mText, x, y - (fm.ascent + fm.descent) / 2, mPaint);
        canvas.restore();
    }
}
