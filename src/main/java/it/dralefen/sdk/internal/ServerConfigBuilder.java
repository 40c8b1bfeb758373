/*
 * Only STAGING yields the staging host; PRODUCTION, null and any other enum value yield the
 * production host.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenEnvironment;
import it.dralefen.sdk.DralefenServerConfig;

/**
 * Picks the search service host and protocol from a DralefenEnvironment; the public constructor
 * always targets production.
 */
public class ServerConfigBuilder {
    private static final String STAGING_FORGE_HOST = "staging-api.search-service.example";
    private static final String STAGING_FORGE_PROTOCOL = "https";
    private static final String PROD_FORGE_HOST = "api.search-service.example";
    private static final String PROD_FORGE_PROTOCOL = "https";

    private final DralefenEnvironment environment;

    public ServerConfigBuilder() {
        environment = DralefenEnvironment.PRODUCTION;
    }

    /**
     * Package-private, so only code in this package can pick a non-production environment such as
     * STAGING.
     */
    ServerConfigBuilder(DralefenEnvironment environment) {
        this.environment = environment;
    }

    public DralefenServerConfig build() {
        // A null environment is mapped to PRODUCTION first, because switching on a null enum would
        // throw a NullPointerException.
        switch (environment == null ? DralefenEnvironment.PRODUCTION : environment) {
            case PRODUCTION:
                return buildProductionConfig();
            case STAGING:
                return buildStagingConfig();
            default:
                return buildProductionConfig();
        }
    }

    private DralefenServerConfig buildProductionConfig() {
        return new DralefenServerConfig(PROD_FORGE_HOST, PROD_FORGE_PROTOCOL);
    }

    private DralefenServerConfig buildStagingConfig() {
        return new DralefenServerConfig(STAGING_FORGE_HOST, STAGING_FORGE_PROTOCOL);
    }

    /**
     * Static, so it is built from the production host alone with a fixed https scheme, whatever
     * environment an instance was given.
     */
    static String getProductionUrl() {
        return "https://" + PROD_FORGE_HOST;
    }
}
