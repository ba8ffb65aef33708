/*
 * Clips an image view's drawing to a circle or to a rounded rectangle. The shape type and the
 * radius are read once from XML attributes in the constructor; on each draw a path fitted to the
 * current size is rebuilt and applied as a clip around the normal image drawing, so the rounding
 * follows size changes without extra state.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.prirevio.framework.R;

/**
 * ImageView clipped to a circle (type="circle") or to a rectangle with rounded corners
 * (type="round", the default; corner radius from rivRadius, else radius).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Any other type value, including the default 1, draws the rounded rectangle.
     */
    private static final int TYPE_CIRCLE = 0;

    private final int type;
    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        type = typedArray.getInt(R.styleable.RoundImageView_type, 1);
        float baseRadius = typedArray.getDimension(R.styleable.RoundImageView_radius, 0);
        // rivRadius wins when set, radius is the fallback, and with neither set the corners stay
        // square at 0.
        radius = typedArray.getDimension(R.styleable.RoundImageView_rivRadius, baseRadius);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            // The radius is half the shorter side, so a 200×100 view gets a circle of radius 50
            // centred at (100, 50).
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // Restoring to the saved count removes the clip again, so it does not affect later drawing
        // on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
