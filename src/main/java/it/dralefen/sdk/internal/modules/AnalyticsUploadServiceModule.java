/*
 * Supplies the objects used to upload analytics: an event publisher, a database-backed storage
 * manager and a GDPR compliance manager. Each one is built new on every call from the context set
 * through addContext.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.AnalyticsDatabaseManager;
import it.dralefen.sdk.internal.AnalyticsEventPublisher;
import it.dralefen.sdk.internal.AnalyticsStorageManager;
import it.dralefen.sdk.internal.BaseEventPublisher;
import it.dralefen.sdk.internal.DynamicEndpointNetworkDescriptor;
import it.dralefen.sdk.internal.DralefenGDPRComplianceManagerImpl;
import it.dralefen.sdk.internal.DralefenProvide;

public class AnalyticsUploadServiceModule extends BaseInjectionModule {

    @DralefenProvide
    public BaseEventPublisher providesAnalyticsNetworkClient() {
        // Takes the descriptor returned by DynamicEndpointNetworkDescriptor.prod for this context
        // and wraps it in an AnalyticsEventPublisher, which is returned as its BaseEventPublisher
        // type.
        return new AnalyticsEventPublisher(DynamicEndpointNetworkDescriptor.prod(context));
    }

    @DralefenProvide
    public AnalyticsStorageManager providesAnalyticsStorageManager() {
        return new AnalyticsDatabaseManager(context);
    }

    @DralefenProvide
    public DralefenGDPRComplianceManagerImpl providesDralefenGDPRComplianceManagerImpl() {
        return new DralefenGDPRComplianceManagerImpl(context);
    }
}
