/*
 * Clips an image view's drawing to a rounded rectangle whose corner radius comes from the
 * cornerRadius layout attribute. Each constructor calls initAttributes, which creates the reusable
 * Path and reads the radius. onDraw then rebuilds the clip from the view's size and only
 * afterwards lets the superclass draw the image inside it.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import it.dralefen.sdk.R;

public class DralefenRoundedRectImageView extends AppCompatImageView {

    private static final int DEFAULT_CORNER_RADIUS = 0;

    private Path path;
    private RectF rect;
    /**
     * Stays 0 when the view is built in code without attributes, which makes the clip a plain
     * rectangle.
     */
    private float cornerRadius;

    public DralefenRoundedRectImageView(final Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public DralefenRoundedRectImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public DralefenRoundedRectImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(final AttributeSet attrs, final int def) {
        path = new Path();

        if (attrs != null) {
            // The constructor's defStyle is passed as the default style attribute, so a theme
            // style can supply the radius when the XML does not.
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.DralefenRoundedRectImageView, def, 0);
            cornerRadius = array.getDimensionPixelSize(R.styleable.DralefenRoundedRectImageView_cornerRadius, DEFAULT_CORNER_RADIUS);
            array.recycle();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Bounds are taken from the current view size at every draw.
        if (rect == null) {
            rect = new RectF(0, 0, getWidth(), getHeight());
        }
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        // Passing cornerRadius as both the x and y radius gives circular corners of that many
        // pixels.
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip must be set before super.onDraw, or the image would be drawn with square
        // corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
