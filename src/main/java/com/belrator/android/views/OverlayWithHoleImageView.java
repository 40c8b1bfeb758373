/*
 * Image view that draws its image, covers it with a translucent dark fill, then clears a rectangle
 * to full transparency. The rectangle is inset by holeSize on the left and right. Vertically it
 * runs between the values DimensionUtils.dpToPxFloat gives for 58 and 98.
 */
package com.belrator.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.belrator.android.R;
import com.belrator.android.utils.DimensionUtils;

//Image view drawing a dark overlay with a transparent rectangular hole.
public class OverlayWithHoleImageView extends AppCompatImageView {

    private Integer holeSize;
    private PorterDuffXfermode xfermode;
    private Paint paint;


    public OverlayWithHoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer gives the view its own bitmap, so the CLEAR mode erases only this
        // view's pixels inside the hole, including the image.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default inset of 5, passed through DimensionUtils.dpToPx like any later setOverlay
        // value.
        setOverlay(5);
    }


    public void setOverlay(int holeSize) {
        this.holeSize = DimensionUtils.dpToPx(holeSize);
        // postInvalidate allows a call from any thread and schedules onDraw to use the new inset.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (holeSize == null) {
            return;
        }

        paint.setColor(getResources().getColor(R.color.transparent_black_33));
        paint.setStyle(Paint.Style.FILL);
        // The paint still holds CLEAR from the previous draw, so it is reset here. Otherwise the
        // full-view fill would erase everything.
        paint.setXfermode(null);
        canvas.drawPaint(paint);

        if (xfermode == null) {
            // Created on first draw and reused for every later draw.
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        paint.setXfermode(xfermode);
        canvas.drawRect(holeSize.intValue(), DimensionUtils.dpToPxFloat(58.0F), getWidth() - holeSize.intValue(), DimensionUtils.dpToPxFloat(98.0F), paint);
    }
}
