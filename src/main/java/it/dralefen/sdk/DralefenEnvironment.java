package it.dralefen.sdk;

/**
 * The SDK's server environment, which ServerConfigBuilder turns into a server config.
 */
public enum DralefenEnvironment {
    PRODUCTION,
    STAGING
}
