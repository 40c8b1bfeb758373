/*
 * Supplies an analytics storage manager backed by AnalyticsDatabaseManager and a GDPR compliance
 * manager, each built new on every call from the inherited context.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.AnalyticsDatabaseManager;
import it.dralefen.sdk.internal.AnalyticsStorageManager;
import it.dralefen.sdk.internal.DralefenGDPRComplianceManagerImpl;
import it.dralefen.sdk.internal.DralefenProvide;

public class AnalyticsCoordinatorModule extends BaseInjectionModule {

    @DralefenProvide
    public AnalyticsStorageManager providesAnalyticsStorageManager() {
        // The return type is AnalyticsStorageManager, so callers see only that type and not the
        // database class.
        return new AnalyticsDatabaseManager(context);
    }

    @DralefenProvide
    public DralefenGDPRComplianceManagerImpl providesDralefenGDPRComplianceManagerImpl() {
        return new DralefenGDPRComplianceManagerImpl(context);
    }

}
