/*
 * Draws a square border that is erased clockwise from the top centre as progress grows: progress 0
 * shows the whole border, and 500 or more shows none. setProgress stores the value and
 * invalidates. onDraw then turns it into a length of perimeter already used up and draws only what
 * remains, using the edge helpers for the sides still whole. The moving end point and the stroke
 * width in pixels are static, so all instances share them and each draw overwrites them.
 */
package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

@SuppressWarnings("unused")
public class SquareProgressView extends View {

    /**
     * End point of the stroke after the latest draw by any instance; it is left unchanged once the
     * border is fully erased.
     */
    public static float progressX;
    public static float progressY;

    private final Paint strokePaint;
    private final Paint borderPaint;
    private final Paint linePaint;
    /**
     * At the default of 0 the paint width is 0, which Android draws as a one-pixel hairline, and
     * every inset below becomes 0.
     */
    private float widthDp = 0;
    /**
     * Recomputed from widthDp at the start of each onDraw. Edges sit half of it inside the bounds,
     * so the stroke stays within the view.
     */
    public static float strokePx;

    private double progress;
    /**
     * Set by onDraw for drawCenterMarker, so it refers to a usable canvas only during a draw.
     */
    private Canvas drawCanvas;

    /**
     * Each constructor builds the same three paints: a green progress stroke, a one-pixel black
     * marker line and a black border paint. Setting a software layer is wrapped in a try, so a
     * failure is printed and construction continues.
     */
    public SquareProgressView(Context context) {
        super(context);
        strokePaint = new Paint();
        strokePaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        strokePaint.setStrokeWidth(dpToPx(widthDp, getContext()));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(android.R.color.black));
        linePaint.setStrokeWidth(1);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        borderPaint = new Paint();
        borderPaint.setColor(context.getResources().getColor(android.R.color.black));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        try {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as the one-argument constructor; layout inflation uses this signature.
     */
    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        strokePaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        strokePaint.setStrokeWidth(dpToPx(widthDp, getContext()));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(android.R.color.black));
        linePaint.setStrokeWidth(1);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        borderPaint = new Paint();
        borderPaint.setColor(context.getResources().getColor(android.R.color.black));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        try {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public SquareProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokePaint = new Paint();
        strokePaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        strokePaint.setStrokeWidth(dpToPx(widthDp, getContext()));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(android.R.color.black));
        linePaint.setStrokeWidth(1);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        borderPaint = new Paint();
        borderPaint.setColor(context.getResources().getColor(android.R.color.black));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        try {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates to whole pixels: 3 dp at density 1.5 is 4.5 and becomes 4.
     */
    private int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Draws a tick at the top centre from y 0 down to strokePx on drawCanvas. It therefore works
     * only inside onDraw, which calls it before the border.
     */
    private void drawCenterMarker() {
        try {
            Path path = new Path();
            path.moveTo((drawCanvas.getWidth() / 2), 0);
            path.lineTo((drawCanvas.getWidth() / 2), strokePx);
            drawCanvas.drawPath(path, linePaint);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Each edge helper draws one whole side half a stroke inside the bounds. It starts strokePx
     * short of the corner that the neighbouring side already runs into, so strokes do not overlap
     * at corners.
     */
    public void drawRightEdge(Canvas canvas) {
        try {
            Path path = new Path();
            path.moveTo(canvas.getWidth() - (strokePx / 2), strokePx);
            path.lineTo(canvas.getWidth() - (strokePx / 2), canvas.getHeight()); //right side top to bottom
            canvas.drawPath(path, strokePaint);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Always false here, so the centre marker appears only for a subclass that overrides this.
     */
    public boolean shouldDrawCenterMarker() {
        return false;
    }

    public void drawBottomEdge(Canvas canvas) {
        try {
            Path path = new Path();
            path.moveTo(canvas.getWidth() - strokePx, canvas.getHeight() - (strokePx / 2));
            path.lineTo(0, canvas.getHeight() - (strokePx / 2)); //bottom side right to left
            canvas.drawPath(path, strokePaint);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public void drawLeftEdge(Canvas canvas) {
        try {
            Path path = new Path();
            path.moveTo(strokePx / 2, canvas.getHeight() - (strokePx));
            path.lineTo(strokePx / 2, 0); //left side bottom to top
            canvas.drawPath(path, strokePaint);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public void drawTopLeftSegment(Canvas canvas) {
        try {
            Path path = new Path();
            path.moveTo(strokePx, strokePx / 2);
            path.lineTo(canvas.getWidth() / 2, strokePx / 2); //top side left to center
            canvas.drawPath(path, strokePaint);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public double getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCanvas = canvas;
        super.onDraw(canvas);
        strokePx = dpToPx(widthDp, getContext());
        // The perimeter is scaled by progress / 500: width 200 and height 100 give a perimeter of
        // 600, so progress 250 means 300 pixels are erased. The String round trip narrows the
        // double to float.
        float elapsed = ((getWidth() + getHeight() + getHeight() + getWidth()) / 500.0f) * Float.valueOf(String.valueOf(progress)); //length of the square perimeter in pixels that must be drawn at this time
        // Integer division happens before the float conversion, so an odd width of 201 gives 100.
        float topCenterX = getWidth() / 2;//center of top side
        if (shouldDrawCenterMarker())
            drawCenterMarker();
        try {
            // Each level subtracts one stretch in clockwise order: right half of the top, right
            // side, bottom, left side, left half of the top. The level the end reaches draws that
            // side's shrinking piece plus every later side whole. In the example, 300 - 100 = 200,
            // and 200 - 100 = 100 fits within the width. So the bottom runs from x 0 to 100, and
            // the left side and top-left half are drawn whole.
            if (elapsed > topCenterX) {
                float remainingAfterTopRight = elapsed - topCenterX;
                if (remainingAfterTopRight > getHeight()) {
                    float remainingAfterRight = remainingAfterTopRight - getHeight();
                    if (remainingAfterRight > getWidth()) {
                        float remainingAfterBottom = remainingAfterRight - getWidth();
                        if (remainingAfterBottom > getHeight()) {
                            float remainingAfterLeft = remainingAfterBottom - getHeight();
                            // Once the whole perimeter is used up, nothing is drawn and progressX
                            // and progressY keep their old values.
                            if (remainingAfterLeft >= topCenterX) {
                                return;
                            }
                            Path path = new Path();
                            path.moveTo(topCenterX, strokePx / 2);
                            // The last piece shrinks from the left end toward the centre as
                            // remainingAfterLeft grows.
                            path.lineTo(strokePx + remainingAfterLeft, strokePx / 2);
                            progressX = strokePx + remainingAfterLeft;
                            progressY = strokePx / 2;
                            canvas.drawPath(path, strokePaint);
                        } else {
                            Path path = new Path();
                            path.moveTo(strokePx / 2, strokePx / 2);
                            // The left side runs from the top down to an end that rises from the
                            // bottom as remainingAfterBottom grows.
                            path.lineTo(strokePx / 2, getHeight() - remainingAfterBottom);
                            progressX = strokePx / 2;
                            progressY = getHeight() - remainingAfterBottom;
                            canvas.drawPath(path, strokePaint);

                            drawTopLeftSegment(canvas);
                        }
                    } else {
                        Path path = new Path();
                        path.moveTo(0, getHeight() - (strokePx / 2));
                        // The bottom runs from the left corner to an end that moves left as
                        // remainingAfterRight grows.
                        path.lineTo(getWidth() - remainingAfterRight, getHeight() - (strokePx / 2));
                        progressX = getWidth() - remainingAfterRight;
                        progressY = getHeight() - (strokePx / 2);
                        canvas.drawPath(path, strokePaint);

                        drawLeftEdge(canvas);
                        drawTopLeftSegment(canvas);
                    }
                } else {
                    Path path = new Path();
                    path.moveTo(getWidth() - (strokePx / 2), getHeight());
                    // The right side runs from the bottom up to an end that moves down as
                    // remainingAfterTopRight grows; the strokePx offset keeps it clear of the top
                    // stroke.
                    path.lineTo(getWidth() - (strokePx / 2), strokePx + remainingAfterTopRight);
                    progressX = getWidth() - (strokePx / 2);
                    progressY = strokePx + remainingAfterTopRight;
                    canvas.drawPath(path, strokePaint);
                    drawBottomEdge(canvas);
                    drawLeftEdge(canvas);
                    drawTopLeftSegment(canvas);
                }
            } else {
                // The end is still in the right half of the top, so every other side is drawn
                // whole.
                drawRightEdge(canvas);
                drawBottomEdge(canvas);
                drawLeftEdge(canvas);
                drawTopLeftSegment(canvas);
                Path path = new Path();
                path.moveTo(getWidth(), strokePx / 2);
                // The remaining top-right piece runs from the right edge back to the moving end at
                // topCenterX + elapsed.
                path.lineTo(topCenterX + elapsed, strokePx / 2);
                progressX = topCenterX + elapsed;
                progressY = strokePx / 2;
                canvas.drawPath(path, strokePaint);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the progress stroke changes colour; the marker and border paints stay black.
     */
    @SuppressWarnings("unused")
    public void setColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * 0 draws the full border and 500 or more draws nothing, as mapped in onDraw; invalidate
     * schedules the redraw.
     */
    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setWidthInDp(int stroke) {
        // The paint width changes at once, but strokePx and the insets follow only on the next
        // onDraw.
        widthDp = stroke;
        strokePaint.setStrokeWidth(dpToPx(widthDp, getContext()));
        invalidate();
    }
}
