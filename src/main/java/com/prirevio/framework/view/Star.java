/*
 * Draws a horizontal rating bar from two drawables and lets the user change it by touch. The
 * constructor reads the count, sizes, gap and drawables from XML, with density-scaled defaults.
 * onMeasure sizes the view to fit the row plus padding, and onDraw places the stars left to right
 * using the same step of star width plus gap. onTouchEvent maps the touch x to a star count
 * through setMark, which clamps and redraws, and the listener hears the final mark only when the
 * finger lifts.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prirevio.framework.R;

/**
 * A row of starsNum stars showing a mark; the first mark stars are drawn filled. With
 * starClickable (and the view enabled) a touch sets the mark to the touched star and reports it.
 */
public class Star extends View {

    private final int starsNum;
    private final int starWidth;
    private final int starHeight;
    private final int starDistance;
    private final boolean starClickable;
    private final Drawable starEmpty;
    private final Drawable starFill;

    private int mark;
    private OnStarChangeListener onStarChangeListener;

    public Star(Context context) {
        this(context, null);
    }

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are given in dp and converted to pixels: at density 3 the 20 dp star is 60 px
        // wide and the 5 dp gap is 15 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Star);
        starsNum = typedArray.getInteger(R.styleable.Star_starsNum, 5);
        starWidth = typedArray.getDimensionPixelSize(R.styleable.Star_starWidth, (int) (20 * density));
        starHeight = typedArray.getDimensionPixelSize(R.styleable.Star_starHeight, (int) (20 * density));
        starDistance = typedArray.getDimensionPixelSize(R.styleable.Star_starDistance, (int) (5 * density));
        starClickable = typedArray.getBoolean(R.styleable.Star_starClickable, false);
        starEmpty = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.Star_starBackground, R.mipmap.star));
        starFill = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.Star_starDrawBackground, R.mipmap.star_true));
        typedArray.recycle();
    }

    public void setMark(int mark) {
        // Clamped to 0..starsNum, so -2 becomes 0 and 9 with five stars becomes 5.
        this.mark = Math.max(0, Math.min(mark, starsNum));
        invalidate();
    }

    public void setStarChangeLister(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 20 px stars with 5 px gaps need 5*20 + 4*5 = 120 px plus padding; Math.max keeps a
        // zero-star bar from getting a negative gap.
        int width = getPaddingLeft() + getPaddingRight() + starWidth * starsNum + starDistance * Math.max(0, starsNum - 1);
        int height = getPaddingTop() + getPaddingBottom() + starHeight;
        // resolveSize honours the parent's EXACTLY and AT_MOST limits, so a tighter limit can cut
        // off the last stars.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (int i = 0; i < starsNum; i++) {
            int left = getPaddingLeft() + i * (starWidth + starDistance);
            // Stars with an index below mark are filled, so mark 3 fills indices 0, 1 and 2.
            Drawable drawable = i < mark ? starFill : starEmpty;
            drawable.setBounds(left, top, left + starWidth, top + starHeight);
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the bar is not clickable or is disabled, touches get View's default handling.
        if (!starClickable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX() - getPaddingLeft();
                // ceil counts any touch past the start of a step as that star: with 20 px stars
                // and 5 px gaps (step 25), x = 30 gives ceil(1.2) = 2 and x = 0 gives 0; touches
                // in the left padding or past the row are clamped by setMark.
                setMark((int) Math.ceil(x / (starWidth + starDistance)));
                return true;
            // Only the lift reports, so dragging across several stars calls the listener once with
            // the last mark.
            case MotionEvent.ACTION_UP:
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(mark);
                }
                return true;
            default:
                // Every other action is consumed too, so the view keeps the gesture it started.
                return true;
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(int score);
    }
}
