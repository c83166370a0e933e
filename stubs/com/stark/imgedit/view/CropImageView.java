// Stand-in for the maker's crop frame view: a frame over the shown picture, moved by dragging inside it and resized by its corners.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDimPaint = new Paint();
    private final float mTouchSize;
    private float mRatio = -1f;
    /** -1 nothing, 0 to 3 a corner (left-top, right-top, left-bottom, right-bottom), 4 the whole frame. */
    private int mMode = -1;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSize = 24 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        mDimPaint.setColor(0x99000000);
    }

    /** The largest centred frame of width/height ratio inside imageRect; a ratio of -1 takes the whole rect. */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        float w = imageRect.width(), h = imageRect.height();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        mCropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    /** A copy of the frame, in this view's coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = mCropRect.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    float cx = i % 2 == 0 ? mCropRect.left : mCropRect.right, cy = i < 2 ? mCropRect.top : mCropRect.bottom;
                    if (Math.abs(x - cx) < mTouchSize && Math.abs(y - cy) < mTouchSize) {
                        mMode = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == 4) {
                    float dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, x - mLastX));
                    float dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, y - mLastY));
                    mCropRect.offset(dx, dy);
                } else if (mMode >= 0) {
                    resize(x, y);
                }
                invalidate();
                break;
            default:
                mMode = -1;
        }
        mLastX = x;
        mLastY = y;
        return mMode >= 0;
    }

    /** Moves the held corner to (x, y), the opposite corner staying put, within the picture and the ratio. */
    private void resize(float x, float y) {
        int sx = mMode % 2 == 0 ? -1 : 1, sy = mMode < 2 ? -1 : 1;
        float ax = sx < 0 ? mCropRect.right : mCropRect.left, ay = sy < 0 ? mCropRect.bottom : mCropRect.top;
        float maxW = sx < 0 ? ax - mImageRect.left : mImageRect.right - ax;
        float maxH = sy < 0 ? ay - mImageRect.top : mImageRect.bottom - ay;
        float w = Math.min(maxW, Math.max(mTouchSize * 2, sx * (x - ax)));
        float h = Math.min(maxH, Math.max(mTouchSize * 2, sy * (y - ay)));
        if (mRatio > 0) {
            w = Math.min(maxW, Math.max(w, h * mRatio));
            h = w / mRatio;
            if (h > maxH) {
                h = maxH;
                w = h * mRatio;
            }
        }
        mCropRect.set(Math.min(ax, ax + sx * w), Math.min(ay, ay + sy * h), Math.max(ax, ax + sx * w), Math.max(ay, ay + sy * h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dims what lies outside the frame.
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mDimPaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mDimPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect, mPaint);
    }
}
