/*
 * Fetches the client Config by sending a GET to the endpoint built from its
 * ConfigNetworkDescriptor and parsing the body with ConfigResponseParser.
 */
package it.dralefen.sdk.internal.config;

import it.dralefen.sdk.internal.BaseNetworkClient;
import it.dralefen.sdk.internal.NetworkResponse;

public class ConfigNetworkClient extends BaseNetworkClient {

    private static final String TAG = "Dralefen.Net";

    public ConfigNetworkClient(ConfigNetworkDescriptor cnd) {
        super(cnd);
    }

    public NetworkResponse<Config> getConfig() {
        NetworkResponse<Config> networkResponse = null;
        // Any exception is logged and the method returns null instead of throwing. This includes
        // one raised by the log line when get returns null.
        try {
            networkResponse = (NetworkResponse<Config>) get(buildRequestUrl(((ConfigNetworkDescriptor) descriptor).getConfigEndpoint()), new ConfigResponseParser());
            dralefenLogger.d(TAG, "getConfig: responseCode = " + networkResponse.getResponseCode());
        } catch (Exception e) {
            dralefenLogger.e(TAG, "getConfig: exception", e);
        }
        return networkResponse;
    }
}
