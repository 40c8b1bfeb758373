/*
 * Gives network descriptors a base URL and a lookup of named endpoints, and fills its injected
 * config manager and logger in the constructor. Subclasses pass an endpoint map or none, and
 * without one every endpoint lookup returns null. The base URL comes from the injector's server
 * config and falls back to the production URL.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenServerConfig;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.util.Map;

public abstract class BaseNetworkDescriptor
{
    private final static String TAG = "Dralefen.Net";

    @DralefenInject
    public ConfigManager configManager;

    @DralefenInject
    public Logger dralefenLogger;

    private Map<String, String> endpointsMap;

    protected BaseNetworkDescriptor(Context context, Map<String, String> endpointsMap) {
        assert context != null;

        this.endpointsMap = endpointsMap;

        // Injection must finish here, before any call to getBaseUrl, because that method reads the
        // injected logger.
        DralefenInjector injector = new DralefenInjector(context);
        injector.inject(this);
    }

    protected BaseNetworkDescriptor(Context context) {
        assert context != null;

        DralefenInjector injector = new DralefenInjector(context);
        injector.inject(this);
    }

    protected String getEndpoint(String key) {
        String endpoint = null;
        if (endpointsMap != null) {
            endpoint = endpointsMap.get(key);
        }
        return endpoint;
    }

    String getBaseUrl() {
        String baseUrl = null;

        DralefenServerConfig serverConfig = DralefenInjector.getServerConfig();
        if (serverConfig != null) {
            baseUrl = serverConfig.getForgeBaseHttpUrl();
        }

        // TextUtils.isEmpty covers a null config, a null URL and an empty URL, so each of these
        // cases ends on the production URL.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ServerConfigBuilder.getProductionUrl();
        }

        dralefenLogger.d(TAG, "getBaseUrl: " + baseUrl);

        return baseUrl;
    }
}
