/*
 * Implements f0_2 by delegating to a wrapped s_2. The methods e, getTimestamp and i pass straight
 * through, a always returns 0, and c maps the int that u_2.o derives from cameraInfo.c() to
 * another code.
 */
package camera.zoom;

import f0.k2_2;
import f0.s_2;

import app.callbacks2.u_2;

import z.f0_2;

public final class CameraInfoWrapper implements f0_2 {
    public final s_2 cameraInfo;

    public CameraInfoWrapper(s_2 cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final int a() {
        return 0;
    }

    @Override
    public final int c() {
        // The mapping is 1 to 2, 2 to 3, 3 to 1, and any other value to 0; for example, a state of
        // 2 returns 3.
        int state = u_2.o(this.cameraInfo.c());
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    return 0;
                }
                return 1;
            }
            return 3;
        }
        return 2;
    }

    @Override
    public final void e(g0.h_2 builder) {
        this.cameraInfo.e(builder);
    }

    @Override
    public final long getTimestamp() {
        return this.cameraInfo.getTimestamp();
    }

    @Override
    public final k2_2 i() {
        return this.cameraInfo.i();
    }
}
