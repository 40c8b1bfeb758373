/*
 * Supplies an AnalyticsStorageManager backed by AnalyticsDatabaseManager, built new on every call
 * from the context set through addContext.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.AnalyticsDatabaseManager;
import it.dralefen.sdk.internal.AnalyticsStorageManager;
import it.dralefen.sdk.internal.DralefenProvide;

public class DralefenInternalImplModule extends BaseInjectionModule {

    @DralefenProvide
    public AnalyticsStorageManager providesAnalyticsStorageManager() {
        return new AnalyticsDatabaseManager(context);
    }

}
