/*
 * Derives two boolean flags from camera quirk lookups, and the kind argument chooses which quirks
 * feed them. Kind 1 sets autoFlashQuirk from AutoFlashUnderExposedQuirk and clears previewQuirk.
 * Kind 2 scans the CaptureIntentPreviewQuirk entries for autoFlashQuirk and checks
 * ImageCaptureFailedForVideoSnapshotQuirk for previewQuirk. Any other kind uses
 * ImageCaptureFailWithAutoFlashQuirk and a lookup of CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.
 */
package app.camera.compat;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import app.parcel.creators.z_2;

import java.util.ArrayList;

/**
 * Checks for certain quirks in the current camera.
 */
public final class CameraQuirkFlags {

    public boolean previewQuirk;

    public final boolean autoFlashQuirk;

    public CameraQuirkFlags(z_2 cameraQuirks, int kind) {
        switch (kind) {
            case 1:
                previewQuirk = false;
                autoFlashQuirk = cameraQuirks.c(AutoFlashUnderExposedQuirk.class) != null;
                return;
            case 2: {
                // autoFlashQuirk becomes true as soon as one listed entry's a() returns true; an
                // empty list leaves it false.
                ArrayList quirks = cameraQuirks.d(CaptureIntentPreviewQuirk.class);
                int size = quirks.size();
                boolean found = false;
                int index = 0;
                while (index < size) {
                    Object quirk = quirks.get(index);
                    index++;
                    if (((CaptureIntentPreviewQuirk) quirk).a()) {
                        found = true;
                        break;
                    }
                }
                autoFlashQuirk = found;
                previewQuirk = cameraQuirks.b(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            }
            default:
                autoFlashQuirk = cameraQuirks.b(ImageCaptureFailWithAutoFlashQuirk.class);
                // This flag comes from v.a.a.c rather than from the passed cameraQuirks, so it
                // does not depend on the instance given to the constructor.
                previewQuirk = v.a.a.c(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }
}
