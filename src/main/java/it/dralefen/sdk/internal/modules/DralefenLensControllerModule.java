/*
 * Supplies a DetectorProvider built from the module's context, creating a new one on every call.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.DralefenProvide;
import it.dralefen.sdk.internal.lens.DetectorProvider;

public class DralefenLensControllerModule extends BaseInjectionModule {

    @DralefenProvide
    public DetectorProvider provideDetectorProvider() {
        return new DetectorProvider(context);
    }

}
