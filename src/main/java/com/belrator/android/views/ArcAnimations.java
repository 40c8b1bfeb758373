package com.belrator.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.belrator.android.R;

/**
 * v1's loading arc: a ring's arc between two angles, which its ArcProgressAnimation turns.
 */
public class ArcAnimations extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startAngle;
    private float endAngle;

    public ArcAnimations(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.lcwBlue));
    }

    @Override protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startAngle, endAngle - startAngle, false, paint);
    }

    /**
     * Turns the arc's head to headAngle and its tail to tailAngle over the duration, so the arc
     * spins and grows by their difference.
     */
    public static class ArcProgressAnimation extends Animation {
        private final ArcAnimations arc;
        private final int headAngle;
        private final int tailAngle;

        public ArcProgressAnimation(ArcAnimations arc, int headAngle, int tailAngle) {
            this.arc = arc;
            this.headAngle = headAngle;
            this.tailAngle = tailAngle;
        }

        @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
            arc.startAngle = tailAngle * interpolatedTime;
            arc.endAngle = headAngle * interpolatedTime;
            arc.invalidate();
        }
    }
}
