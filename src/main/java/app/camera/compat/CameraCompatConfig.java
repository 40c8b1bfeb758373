/*
 * Camera compatibility values: a shared 320 by 240 Size, a shared default h_2, and per instance
 * the result of v.a.a.c for the repeating-stream quirk class, cast to that type.
 */
package app.camera.compat;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import er0.h_2;

/** Camera compatibility configuration. */
public final class CameraCompatConfig {
    public static final Size QVGA_SIZE = new Size(320, 240);

    public static final h_2 DEFAULT_CONFIG = new h_2(false, 1);

    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk =
            (RepeatingStreamConstraintForVideoRecordingQuirk) v.a.a.c(RepeatingStreamConstraintForVideoRecordingQuirk.class);
}
