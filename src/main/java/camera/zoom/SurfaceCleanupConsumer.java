/*
 * A consumer whose accept runs one of three cleanups chosen by kind, with the two constructor
 * objects cast to different types for each kind. Kind 0 releases a Surface and then its
 * SurfaceTexture, ignoring the accepted value. Kind 1 and every other kind close an n_2 output,
 * remove that output's Surface from the processor's h map, and pass it to the processor's renderer
 * only when a Surface was mapped. Kind 1 casts the processor to o0.e_2; the others cast it to
 * p0.f_2.
 */
package camera.zoom;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import o0.n_2;

public final class SurfaceCleanupConsumer implements p5.a {
    public final int kind;
    public final Object surface;
    public final Object surfaceTexture;

    public SurfaceCleanupConsumer(int kind, Object surface, Object surfaceTexture) {
        this.kind = kind;
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Surface surface = (Surface) this.surface;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.surfaceTexture;
                z.i result = (z.i) obj;
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                o0.e_2 processor = (o0.e_2) this.surface;
                n_2 output = (n_2) this.surfaceTexture;
                z.h_2 event = (z.h_2) obj;
                output.close();
                // Because the entry is removed before the renderer is called, a later event for
                // the same output finds no entry and does not reach the renderer.
                Surface outputSurface = (Surface) processor.h.remove(output);
                if (outputSurface != null) {
                    o0.f_2 renderer = processor.a;
                    // Both q0.i calls take the renderer's a and c fields and run before i receives
                    // the removed Surface with true.
                    q0.i.d(renderer.a, true);
                    q0.i.c(renderer.c);
                    renderer.i(outputSurface, true);
                    return;
                }
                return;
            default:
                p0.f_2 dualProcessor = (p0.f_2) this.surface;
                n_2 dualOutput = (n_2) this.surfaceTexture;
                z.h_2 dualEvent = (z.h_2) obj;
                dualOutput.close();
                // Same remove-then-render order as kind 1, applied to the p0.f_2 processor's own h
                // map and renderer.
                Surface dualOutputSurface = (Surface) dualProcessor.h.remove(dualOutput);
                if (dualOutputSurface != null) {
                    o0.f_2 dualRenderer = dualProcessor.a;
                    q0.i.d(dualRenderer.a, true);
                    q0.i.c(dualRenderer.c);
                    dualRenderer.i(dualOutputSurface, true);
                    return;
                }
                return;
        }
    }
}
