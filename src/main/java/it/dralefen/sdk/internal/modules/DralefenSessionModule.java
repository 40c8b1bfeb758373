/*
 * Supplies a DralefenScannerFactory built from the context set through addContext, creating a new
 * one on every call.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.DralefenProvide;
import it.dralefen.sdk.internal.DralefenScannerFactory;

public class DralefenSessionModule extends BaseInjectionModule {

    @DralefenProvide
    public DralefenScannerFactory providesDralefenScannerFactory() {
        return new DralefenScannerFactory(context);
    }

}
