/*
 * Clips the image to a rounded rectangle the size of the view, so the drawable is cut at the
 * corners however it is scaled.
 */
package com.pridelio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose corners are cut round, each by its own radius in pixels.
 */
public class RoundImageView extends ImageView {

    private final Path path = new Path();
    private float[] radii = new float[8];

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        // Path takes an x and a y radius per corner, clockwise from the top left, so each value
        // appears twice.
        radii = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.save();
        // The clip has to be set before super draws, and restore removes it again afterwards.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
