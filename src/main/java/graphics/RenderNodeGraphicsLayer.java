/*
 * Implements GraphicsLayerImpl on a platform RenderNode. Each setter stores its value in a field
 * and forwards it to the node, so getters return the stored copy without querying the node; the
 * rotation getters always return 0 and getRenderEffect returns null. Layer type and clipping are
 * derived state. Blend mode, color filter and compositing strategy changes all pass through
 * updateLayerType and applyLayerType. setClip and setOutline pass through updateClip, which pushes
 * only flags that changed. record points the shared canvas wrapper at the node's recording canvas
 * while the draw lambda runs, and draw replays the recorded list onto another canvas.
 */
package graphics;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

import app.dispatch2.IncludedLayouts;
import app.dispatch3.RenderNodeCompat;
import app.scatter.MultiActionLambda;
import app.util.BundleFactory;

import compose.graphics.CanvasState;
import compose.graphics.CanvasWrapper;
import compose.graphics.ColorUtils;
import compose.graphics.DrawChildParams;
import compose.graphics.DrawUtils;
import compose.graphics.GraphicsConverter;

public final class RenderNodeGraphicsLayer implements GraphicsLayerImpl {
    public float alpha;
    public int blendMode;
    public float cameraDistance;
    public boolean clip;
    /**
     * Holds the last clip-to-bounds value sent to the node; outlineClipApplied does the same for
     * outline clipping, so updateClip calls the node only when a value changes.
     */
    public boolean clipApplied;
    public final d3.b_2 drawScope;
    public float elevation;
    public boolean hasOutline;
    /**
     * Stays null until setBlendMode or resetColorFilter first needs it; applyLayerType passes
     * whatever this field holds, null included.
     */
    public Paint layerPaint;
    public final RenderNode renderNode;
    public float scaleX;
    public float scaleY;
    /**
     * Set by setPosition and handed to the draw context in record; it stays 0 until setPosition is
     * first called.
     */
    public long size;
    public long spotShadowColor;
    public long ambientShadowColor;
    public float translationX;
    public float translationY;
    public final CanvasState canvasState;
    /**
     * Created once on the first getMatrix call and refilled by every later call.
     */
    public Matrix cachedMatrix;
    public int compositingStrategy;
    public boolean outlineClipApplied;

    public RenderNodeGraphicsLayer() {
        CanvasState canvasState = new CanvasState();
        d3.b_2 drawScope = new d3.b_2();
        this.canvasState = canvasState;
        this.drawScope = drawScope;
        // The node is created and configured before applyLayerType runs, because that call writes
        // layer settings into it. layerPaint is still null at this point, so layer type 0 is
        // applied with no paint.
        this.renderNode = RenderNodeCompat.create();
        this.size = 0L;
        RenderNodeCompat.configureDefaults(this.renderNode);
        applyLayerType(this.renderNode, 0);
        this.alpha = 1.0f;
        // With blend mode 3, updateLayerType does not force a layer, so a new layer starts with
        // the compositing strategy alone deciding the layer type.
        this.blendMode = 3;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long j = ColorUtils.DEFAULT_COLOR;
        this.ambientShadowColor = j;
        this.spotShadowColor = j;
        this.cameraDistance = 8.0f;
        this.compositingStrategy = 0;
    }

    @Override // graphics.GraphicsLayerImpl
    public final boolean hasDisplayList() {
        return this.renderNode.hasDisplayList();
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getElevation() {
        return this.elevation;
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setElevation(float elevation) {
        this.elevation = elevation;
        RenderNodeCompat.setElevation(this.renderNode, elevation);
    }

    @Override // graphics.GraphicsLayerImpl
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getTranslationX() {
        return this.translationX;
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getTranslationY() {
        return this.translationY;
    }

    /**
     * Rotations are not stored. All three rotation getters return 0, and the reset methods only
     * touch the node.
     */
    @Override // graphics.GraphicsLayerImpl
    public final float getRotationX() {
        return 0.0f;
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setTranslationX(float x) {
        this.translationX = x;
        RenderNodeCompat.setTranslationX(this.renderNode, x);
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setTranslationY(float y) {
        this.translationY = y;
        RenderNodeApi.setNodeTranslationY(this.renderNode, y);
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getRotationY() {
        return 0.0f;
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getRotationZ() {
        return 0.0f;
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        RenderNodeCompat.setScaleX(this.renderNode, scaleX);
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        RenderNodeCompat.setScaleY(this.renderNode, scaleY);
    }

    @Override // graphics.GraphicsLayerImpl
    public final float getAlpha() {
        return this.alpha;
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setAlpha(float f) {
        this.alpha = f;
        RenderNodeCompat.setAlpha(this.renderNode, f);
    }

    @Override // graphics.GraphicsLayerImpl
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setAmbientShadowColor(long j) {
        this.ambientShadowColor = j;
        // GraphicsConverter converts the long color to an ARGB int before the node sees it; the
        // field keeps the long form that the getter returns.
        RenderNodeCompat.setAmbientShadowColor(this.renderNode, GraphicsConverter.toArgb(j));
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setSpotShadowColor(long j) {
        int argb;
        this.spotShadowColor = j;
        argb = GraphicsConverter.toArgb(j);
        RenderNodeApi.setNodeSpotShadowColor(this.renderNode, argb);
    }

    @Override // graphics.GraphicsLayerImpl
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setClip(boolean z) {
        this.clip = z;
        updateClip();
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setBlendMode(int i) {
        this.blendMode = i;
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        // updateLayerType is needed after the paint changes, because applyLayerType is where
        // layerPaint is handed to the node again.
        paint.setBlendMode(GraphicsConverter.toBlendMode(i));
        updateLayerType();
    }

    @Override // graphics.GraphicsLayerImpl
    public final void resetColorFilter() {
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        // The paint is created if absent, its filter is cleared, and the layer type is re-applied
        // just as in setBlendMode.
        paint.setColorFilter(null);
        updateLayerType();
    }

    @Override // graphics.GraphicsLayerImpl
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setCompositingStrategy(int i) {
        this.compositingStrategy = i;
        updateLayerType();
    }

    @Override // graphics.GraphicsLayerImpl
    public final Matrix getMatrix() {
        Matrix matrix = this.cachedMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.cachedMatrix = matrix;
        }
        // The same Matrix instance is returned every time and overwritten on the next call, so a
        // caller that keeps it must copy it.
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setCameraDistance(float f) {
        this.cameraDistance = f;
        RenderNodeCompat.setCameraDistance(this.renderNode, f);
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setPosition(int i, int i2, long j) {
        // j packs width in its high 32 bits and height in its low 32 bits. With i=10, i2=20, width
        // 100 and height 50, the bounds become (10, 20, 110, 70).
        RenderNodeCompat.setBounds(this.renderNode, i, i2, i + ((int) (j >> 32)), i2 + ((int) (4294967295L & j)));
        this.size = BundleFactory.unpackSize(j);
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setOutline(Outline outline, long j) {
        // The size argument is not used. Only whether outline is null sets hasOutline, which
        // decides the clip mode in updateClip.
        RenderNodeCompat.setOutline(this.renderNode, outline);
        this.hasOutline = outline != null;
        updateClip();
    }

    @Override // graphics.GraphicsLayerImpl
    public final b3.k_2 getRenderEffect() {
        return null;
    }

    public final void applyLayerType(RenderNode renderNode, int layerType) {
        // Type 1 applies a hardware layer with the paint and then clears the layer type. Type 2
        // applies the paint and a software layer type. Every other value, 0 included, applies the
        // paint and clears the layer type.
        if (layerType == 1) {
            RenderNodeCompat.applyHardwareLayer(renderNode, this.layerPaint);
            RenderNodeCompat.clearLayerType(renderNode);
            return;
        }
        if (layerType == 2) {
            RenderNodeCompat.applyLayerPaint(renderNode, this.layerPaint);
            RenderNodeCompat.applySoftwareLayerType(renderNode);
            return;
        }
        RenderNodeCompat.applyLayerPaint(renderNode, this.layerPaint);
        RenderNodeCompat.clearLayerType(renderNode);
    }

    // Any blend mode other than the default forces layer type 1.
    public final void updateLayerType() {
        int strategy = this.compositingStrategy;
        // Strategy 2 with blendMode 3 applies type 2, strategy 2 with blendMode 5 applies type 1,
        // and strategy 0 with blendMode 3 applies type 0.
        if (strategy == 1 || this.blendMode != 3) {
            applyLayerType(this.renderNode, 1);
            return;
        }
        applyLayerType(this.renderNode, strategy);
    }

    public final void updateClip() {
        boolean z = true;
        // The two flags cover three cases: clip without an outline clips to bounds, clip with an
        // outline clips to the outline, and no clip turns both off. The two are never on together.
        boolean z2 = this.clip && !this.hasOutline;
        if (!this.clip || !this.hasOutline) {
            z = false;
        }
        if (z2 != this.clipApplied) {
            this.clipApplied = z2;
            RenderNodeApi.setNodeClipToBounds(this.renderNode, z2);
        }
        if (z != this.outlineClipApplied) {
            this.outlineClipApplied = z;
            RenderNodeCompat.setClipOutline(this.renderNode, z);
        }
    }

    @Override // graphics.GraphicsLayerImpl
    public final void setSize(long size) {
        // The masked value is compared with a fixed constant. On a match the pivot is reset;
        // otherwise the high 32 bits are read as the float bits of pivot x and the low 32 bits as
        // pivot y.
        long j = size & 9223372034707292159L;
        if (j != 9205357640488583168L) {
            RenderNodeCompat.setPivotX(this.renderNode, Float.intBitsToFloat((int) (size >> 32)));
            RenderNodeCompat.setPivotY(this.renderNode, Float.intBitsToFloat((int) (4294967295L & size)));
        } else {
            RenderNodeCompat.resetPivot(this.renderNode);
        }
    }

    @Override // graphics.GraphicsLayerImpl
    public final void resetRotationX() {
        RenderNodeCompat.resetRotationX(this.renderNode);
    }

    @Override // graphics.GraphicsLayerImpl
    public final void draw(DrawChildParams canvas) {
        // Replays whatever the node last recorded; hasDisplayList tells whether there is content
        // to replay.
        DrawUtils.asCanvas(canvas).drawRenderNode(this.renderNode);
    }

    @Override // graphics.GraphicsLayerImpl
    public final void resetRotationY() {
        RenderNodeCompat.resetRotationY(this.renderNode);
    }

    @Override // graphics.GraphicsLayerImpl
    public final void resetRotationZ() {
        RenderNodeCompat.resetRotationZ(this.renderNode);
    }

    @Override // graphics.GraphicsLayerImpl
    public final void discard() {
        // Drops the recorded content, so hasDisplayList reports false until the next record.
        this.renderNode.discardDisplayList();
    }

    @Override // graphics.GraphicsLayerImpl
    public final void record(q4.d_2 density, q4.n_2 layoutDirection, DrawCanvas graphicsLayerScope, MultiActionLambda function1) {
        d3.b_2 canvasDrawScope = this.drawScope;
        // beginRecording must be paired with endRecording, which is why endRecording sits in
        // finally and runs even if the lambda throws.
        RecordingCanvas beginRecording = this.renderNode.beginRecording();
        try {
            CanvasState canvasState = this.canvasState;
            CanvasWrapper androidCanvas = canvasState.canvas;
            // The wrapper's current canvas is saved and the recording canvas swapped in, so
            // drawing done through canvasState during function1 lands in this node.
            Canvas androidCanvas2 = androidCanvas.canvas;
            androidCanvas.canvas = beginRecording;
            IncludedLayouts drawContext = canvasDrawScope.b;
            drawContext.setDensity(density);
            drawContext.setLayoutDirection(layoutDirection);
            drawContext.drawCanvas = graphicsLayerScope;
            // This size comes from the last setPosition call, so setPosition must run before
            // record for the draw scope to see the layer's size.
            drawContext.setSize(this.size);
            drawContext.setCanvasState(androidCanvas);
            function1.invoke(canvasDrawScope);
            // Puts the saved canvas back, so the shared wrapper points where it did before
            // recording.
            canvasState.canvas.canvas = androidCanvas2;
        } finally {
            this.renderNode.endRecording();
        }
    }
}
