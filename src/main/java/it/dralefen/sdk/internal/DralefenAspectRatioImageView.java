/*
 * Image view whose measured size keeps a width-to-height ratio read from the widthToHeightRatio
 * styled attribute, 1 when unset. During measurement, if only the height is wrap_content the
 * height is derived from the width, and if only the width is wrap_content the width is derived
 * from the height. Both sizes are then passed to the superclass as exact specs.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

public class DralefenAspectRatioImageView extends AppCompatImageView {
    private static final float DEFAULT_WIDTH_TO_HEIGHT_RATIO = 1f;
    private float widthToHeightRatio;

    public DralefenAspectRatioImageView(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public DralefenAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public DralefenAspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        widthToHeightRatio = DEFAULT_WIDTH_TO_HEIGHT_RATIO;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DralefenAspectRatioImageView, defStyleAttr, defStyleRes);
            // A layout that omits the attribute keeps the default of 1, which gives a square view.
            widthToHeightRatio = typedArray.getFloat(R.styleable.DralefenAspectRatioImageView_widthToHeightRatio, DEFAULT_WIDTH_TO_HEIGHT_RATIO);
            typedArray.recycle();
        }

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Width 300 with ratio 1.5 gives height 200; the cast truncates, so 301 / 1.5 = 200.67
            // becomes 200.
            height = (int) (width / widthToHeightRatio);
        } else if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT){
            width = (int) (height * widthToHeightRatio);
        }

        // When both or neither dimension is wrap_content, the ratio is ignored and the spec sizes
        // are used as they are, forced to EXACTLY.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
