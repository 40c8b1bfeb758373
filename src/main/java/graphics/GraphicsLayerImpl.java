/*
 * Describes a drawable layer: a transform (translation, scale, rotation, pivot, camera distance),
 * alpha, shadow colors, clipping, blend mode and compositing strategy. Content is recorded with
 * record and replayed with draw. Getters let callers read the current values back, and
 * RenderNodeGraphicsLayer implements the interface over a platform RenderNode.
 */
package graphics;

import android.graphics.Matrix;
import android.graphics.Outline;

import app.scatter.MultiActionLambda;

import compose.graphics.DrawChildParams;

public interface GraphicsLayerImpl {
    GraphicsLayerDefaults Companion = GraphicsLayerDefaults.INSTANCE;

    /**
     * Returns true by default, so an implementation that does not override it always reports
     * recorded content; RenderNodeGraphicsLayer asks its RenderNode instead.
     */
    default boolean hasDisplayList() {
        return true;
    }

    void setOutline(Outline outline, long size);

    void setScaleY(float f);

    // Sets the pivot; an unspecified offset resets it.
    void setSize(long size);

    void draw(DrawChildParams canvas);

    float getTranslationY();

    float getTranslationX();

    float getRotationX();

    void setCompositingStrategy(int i);

    void setTranslationX(float f);

    float getCameraDistance();

    float getScaleY();

    void setTranslationY(float f);

    void setBlendMode(int i);

    void discard();

    int getCompositingStrategy();

    b3.k_2 getRenderEffect();

    /**
     * In RenderNodeGraphicsLayer, the long holds width in its high 32 bits and height in its low
     * 32 bits, and these are added to the x and y offsets to form the bounds.
     */
    void setPosition(int i, int i2, long j);

    float getRotationY();

    float getAlpha();

    float getRotationZ();

    long getAmbientShadowColor();

    void resetRotationX();

    void resetRotationY();

    long getSpotShadowColor();

    void setAmbientShadowColor(long j);

    void resetColorFilter();

    void setScaleX(float f);

    float getElevation();

    void setClip(boolean z);

    void resetRotationZ();

    void setAlpha(float f);

    void setSpotShadowColor(long j);

    Matrix getMatrix();

    /**
     * Runs function1 to fill the layer's content for the given density and layout direction; draw
     * later replays that content.
     */
    void record(q4.d_2 density, q4.n_2 layoutDirection, DrawCanvas graphicsLayerScope, MultiActionLambda function1);

    void setElevation(float f);

    int getBlendMode();

    float getScaleX();

    void setCameraDistance(float f);
}
