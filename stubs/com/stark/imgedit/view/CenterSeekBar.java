// Stand-in for the maker's image-editing library: a seek bar whose track is filled from its centre.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CenterSeekBar extends SeekBar {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Told of every progress change, with the new progress. */
    public OnProgressChangedListener onProgressChangedListener;

    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(200);
        mPaint.setColor(Color.parseColor("#EB7A93"));
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public int getMinProgress() {
        return getMin();
    }

    public int getMaxProgress() {
        return getMax();
    }

    public void setProgressValue(int progress) {
        setProgress(progress);
    }

    /** Draws the part of the track between the centre and the thumb. */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        float centre = getPaddingLeft() + w / 2f;
        float thumb = getPaddingLeft() + w * (getProgress() - getMin()) / (float) (getMax() - getMin());
        float y = getHeight() / 2f;
        canvas.drawRect(Math.min(centre, thumb), y - 3, Math.max(centre, thumb), y + 3, mPaint);
        canvas.drawCircle(centre, y, 5, mPaint);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
