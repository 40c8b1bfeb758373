/*
 * Supplies a LocalDetectorNotificationController built from three parts: the context, the raw
 * sound resource sound_local_detect and the lens settings given to the constructor.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.R;
import it.dralefen.sdk.DralefenLensSettings;
import it.dralefen.sdk.internal.DralefenProvide;
import it.dralefen.sdk.internal.lens.LocalDetectorNotificationController;

public class DralefenScannerModule extends BaseInjectionModule {
    private final DralefenLensSettings lensSettings;

    /**
     * The settings arrive through the constructor, while the context is set afterwards through
     * addContext; both are passed to each controller that is built.
     */
    public DralefenScannerModule(DralefenLensSettings lensSettings) {
        this.lensSettings = lensSettings ;
    }

    @DralefenProvide
    public LocalDetectorNotificationController providesLocalDetectionNotificationController() {
        return new LocalDetectorNotificationController(
                context,
                R.raw.sound_local_detect,
                lensSettings);
    }
}
