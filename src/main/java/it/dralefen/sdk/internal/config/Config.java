package it.dralefen.sdk.internal.config;

import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.internal.Analytics;
import it.dralefen.sdk.internal.Catalog;
import it.dralefen.sdk.internal.MappingSpec;
import it.dralefen.sdk.internal.Workflow;

import java.util.Map;

/**
 * The client's config from the SDK's server: its lenses, workflows, catalogs and mappings by id,
 * its analytics and its privacy policy.
 */
public class Config {

    private final Map<String, LensSpec> lensSpecs;

    private final Map<String, Workflow> workflows;

    private final Map<String, Catalog> catalogs;

    private final Map<String, MappingSpec> mappingSpecs;

    private final Analytics analytics;

    private final DralefenPrivacyPolicy privacyPolicy;

    public Config(Map<String, LensSpec> lensSpecs, Map<String, Workflow> workflows, Map<String, Catalog> catalogs,
                  Map<String, MappingSpec> mappingSpecs, Analytics analytics, DralefenPrivacyPolicy privacyPolicy) {
        this.lensSpecs = lensSpecs;
        this.workflows = workflows;
        this.catalogs = catalogs;
        this.mappingSpecs = mappingSpecs;
        this.analytics = analytics;
        this.privacyPolicy = privacyPolicy;
    }

    public Map<String, LensSpec> getLensSpecs() {
        return lensSpecs;
    }

    public Map<String, Workflow> getWorkflows() {
        return workflows;
    }

    public Map<String, Catalog> getCatalogs() {
        return catalogs;
    }

    public Map<String, MappingSpec> getMappingSpecs() {
        return mappingSpecs;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public DralefenPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }
}
