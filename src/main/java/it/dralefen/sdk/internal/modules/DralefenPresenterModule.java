/*
 * Supplies a DralefenLayerCoordinatorFactory built from the context set through addContext,
 * creating a new one on every call.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.DralefenLayerCoordinatorFactory;
import it.dralefen.sdk.internal.DralefenProvide;

public class DralefenPresenterModule extends BaseInjectionModule {

    @DralefenProvide
    public DralefenLayerCoordinatorFactory provideDralefenLayerCoordinatorFactory() {
        return new DralefenLayerCoordinatorFactory(context);
    }

}
