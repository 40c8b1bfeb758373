/*
 * Asks whether a camera session configuration is supported, either directly or through a list of
 * checkers. A kind 1 checker queries the camera's device setup. It returns 1 in the transition's
 * first field when supported and 2 when not. A kind 0 checker asks each listed checker in order
 * and returns the first answer whose duration is not 0, or a 0 answer when none is found.
 */
package camera.session;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

import app.gradient.GradientTransition;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionSupportChecker {
    // 0: delegates to a list of checkers, 1: asks the camera device setup directly
    public final int kind;
    public final Object delegate;

    public SessionSupportChecker(ArrayList checkers) {
        this.kind = 0;
        this.delegate = checkers;
    }

    public SessionSupportChecker(CameraManager cameraManager, String cameraId) throws CameraAccessException {
        this.kind = 1;
        // The device setup is fetched here, so a CameraAccessException for the id surfaces at
        // construction.
        this.delegate = cameraManager.getCameraDeviceSetup(cameraId);
    }

    public final GradientTransition isSupported(SessionConfiguration sessionConfiguration) throws CameraAccessException {
        switch (this.kind) {
            case 0:
                // Checkers are asked in list order, so an earlier non-zero answer hides later
                // ones, and an empty list yields the 0 answer.
                Iterator it = ((ArrayList) this.delegate).iterator();
                while (it.hasNext()) {
                    GradientTransition gradientTransition = ((SessionSupportChecker) it.next()).isSupported(sessionConfiguration);
                    if (!(gradientTransition.duration == 0)) {
                        return gradientTransition;
                    }
                }
                return new GradientTransition(0, 7);
            default:
                int result = ((CameraDevice.CameraDeviceSetup) this.delegate).isSessionConfigurationSupported(sessionConfiguration) ? 1
                        : 2;
                // The build date is parsed, but its value is not used.
                String buildDate = System.getProperty("ro.build.date.utc");
                if (buildDate != null) {
                    try {
                        Long.parseLong(buildDate);
                    } catch (NumberFormatException e) {
                    }
                }
                return new GradientTransition(result, 7);
        }
    }
}
