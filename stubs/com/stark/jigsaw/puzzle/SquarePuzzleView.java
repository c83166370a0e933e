// Stand-in for the jigsaw library's square puzzle view: each piece drawn centre-cropped into its area of the layout.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SquarePuzzleView extends View {
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private PuzzleLayout puzzleLayout;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    /** The area whose piece the user touched, or -1. */
    private int handlingIndex = -1;

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    /** A new layout starts without pieces. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        handlingIndex = -1;
        invalidate();
    }

    /** The pieces fill the layout's areas in order. */
    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void clearHandling() {
        handlingIndex = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handlingIndex = -1;
            for (int i = 0; i < puzzleLayout.getAreas().size(); i++) {
                Region region = new Region();
                region.setPath(path(puzzleLayout.getAreas().get(i)), new Region(0, 0, getWidth(), getHeight()));
                if (region.contains((int) event.getX(), (int) event.getY())) {
                    handlingIndex = i;
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        List<float[]> areas = puzzleLayout.getAreas();
        for (int i = 0; i < areas.size() && i < pieces.size(); i++) {
            Path path = path(areas.get(i));
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            Bitmap piece = pieces.get(i);
            // The largest part of the picture with the area's proportions, from its middle.
            float scale = Math.min(piece.getWidth() / bounds.width(), piece.getHeight() / bounds.height());
            int w = Math.round(bounds.width() * scale), h = Math.round(bounds.height() * scale);
            int left = (piece.getWidth() - w) / 2, top = (piece.getHeight() - h) / 2;
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(piece, new Rect(left, top, left + w, top + h), bounds, piecePaint);
            canvas.restore();
        }
        if (needDrawLine) {
            for (float[] area : areas) {
                for (int j = 0; j < area.length; j += 2) {
                    float x0 = area[j], y0 = area[j + 1];
                    float x1 = area[(j + 2) % area.length], y1 = area[(j + 3) % area.length];
                    // Edges on the square's border belong to the outer line.
                    boolean outer = (x0 == x1 && (x0 == 0 || x0 == 1)) || (y0 == y1 && (y0 == 0 || y0 == 1));
                    if (!outer) {
                        canvas.drawLine(x0 * getWidth(), y0 * getHeight(), x1 * getWidth(), y1 * getHeight(), linePaint);
                    }
                }
            }
        }
        if (needDrawOuterLine) {
            float half = linePaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, linePaint);
        }
        if (handlingIndex >= 0 && handlingIndex < areas.size()) {
            canvas.drawPath(path(areas.get(handlingIndex)), linePaint);
        }
    }

    private Path path(float[] area) {
        Path path = new Path();
        path.moveTo(area[0] * getWidth(), area[1] * getHeight());
        for (int j = 2; j < area.length; j += 2) {
            path.lineTo(area[j] * getWidth(), area[j + 1] * getHeight());
        }
        path.close();
        return path;
    }
}
