/*
 * Supplies an AnalyticsCoordinator built from the module's context, creating a new one on every
 * call.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.AnalyticsCoordinator;
import it.dralefen.sdk.internal.DralefenProvide;

public class EventReporterModule extends BaseInjectionModule {

    @DralefenProvide
    public AnalyticsCoordinator provideAnalyticsCoordinator() {
        return new AnalyticsCoordinator(context);
    }

}
