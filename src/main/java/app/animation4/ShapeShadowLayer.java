/*
 * Draws a solid-colored rectangle the size of the model's solid width and height. draw recomputes
 * color, alpha, shadow and color filter on one reused fill paint for each frame, then maps the
 * corners through the parent matrix into a path. Callbacks added through addValueCallback override
 * the model color or set a color filter on later draws.
 */
package app.animation4;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.editor.MultiRoleHolder;

import com.airbnb.lottie.b0_2;
import com.airbnb.lottie.x_2;

import keyframes.KeyframeAnimation;
import keyframes.ValueCallbackAnimation;

import paints.LayerPaint;

import shadow.DropShadow;

public final class ShapeShadowLayer extends BaseLayer {
    public final AddressListEvent layerModel;
    public final RectF bounds = new RectF();
    public final LayerPaint paint = new LayerPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();

    public ValueCallbackAnimation colorAnimation;
    public ValueCallbackAnimation colorFilterAnimation;

    public ShapeShadowLayer(x_2 lottieDrawable, AddressListEvent layerModel) {
        super(lottieDrawable, layerModel);
        this.layerModel = layerModel;
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layerModel.solidColor);
    }

    @Override
    public final void addValueCallback(MultiRoleHolder property, Object value) {
        super.addValueCallback(property, value);
        // Keys are compared by reference. A match replaces any earlier animation of that kind, and
        // any other key adds nothing here beyond the base class.
        if (value == b0_2.F) {
            colorFilterAnimation = new ValueCallbackAnimation(property, null);
        } else if (value == Integer.valueOf(1)) {
            colorAnimation = new ValueCallbackAnimation(property, null);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The rectangle runs from the origin to the solid size, for example 100 by 50. It is then
        // mapped, so a rotation widens it to the enclosing box.
        bounds.set(0, 0, layerModel.solidWidth, layerModel.solidHeight);
        boundsMatrix.mapRect(bounds);
        outBounds.set(bounds);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DropShadow shadowSettings) {
        int opacity = Color.alpha(layerModel.solidColor);
        // A fully transparent model color skips drawing entirely, even when a color callback would
        // supply an opaque color.
        if (opacity == 0) {
            return;
        }

        Integer animatedColor = colorAnimation == null ? null : (Integer) colorAnimation.getValue();
        if (animatedColor != null) {
            paint.setColor(animatedColor.intValue());
        } else {
            paint.setColor(layerModel.solidColor);
        }

        KeyframeAnimation opacityAnimation = transform.opacity;
        int opacityValue = opacityAnimation == null ? 100 : ((Integer) opacityAnimation.getValue()).intValue();
        // Multiplies model alpha, transform opacity percent and parent alpha as fractions. For
        // example, 255, 50 and 255 give 0.5 * 255 = 127.5, which truncates to 127.
        int alpha = (int) (opacity / 255f * opacityValue / 100f * (parentAlpha / 255f) * 255f);

        paint.setAlpha(alpha);
        if (shadowSettings != null) {
            if (Color.alpha(shadowSettings.color) > 0) {
                // The radius is clamped above zero because Android removes the shadow layer when
                // the radius is 0.
                paint.setShadowLayer(Math.max(shadowSettings.radius, Float.MIN_VALUE), shadowSettings.dx,
                        shadowSettings.dy, shadowSettings.color);
            } else {
                paint.clearShadowLayer();
            }
        } else {
            paint.clearShadowLayer();
        }

        // Without a color filter callback, the paint keeps whatever filter it already holds.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        if (alpha > 0) {
            points[0] = 0;
            points[1] = 0;
            points[2] = layerModel.solidWidth;
            points[3] = 0;
            points[4] = layerModel.solidWidth;
            points[5] = layerModel.solidHeight;
            points[6] = 0;
            points[7] = layerModel.solidHeight;
            // Mapping the corners, rather than a rectangle, keeps the parent matrix's rotations
            // and skews in the drawn shape.
            parentMatrix.mapPoints(points);

            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();

            canvas.drawPath(path, paint);
        }
    }
}
