/*
 * Describes where the SDK config lives: both factories register the same path template under one
 * key. getConfigEndpoint fills in the account and space placeholders from the ConfigManager at
 * call time.
 */
package it.dralefen.sdk.internal.config;

import android.content.Context;
import android.text.TextUtils;

import it.dralefen.sdk.internal.BaseNetworkDescriptor;

import java.util.HashMap;
import java.util.Map;

public class ConfigNetworkDescriptor extends BaseNetworkDescriptor {

    private static final String TAG = "Dralefen.Net";

    private static final String KEY_ENDPOINT_CONFIG = "KEY_ENDPOINT_CONFIG";

    private static final String PATH_KEY_ACCOUNT_ID = "{account_id}";
    private static final String PATH_KEY_SPACE_ID = "{space_id}";

    /**
     * The two placeholders are substituted on each call, so the ids currently held by the
     * ConfigManager are used.
     */
    private static final String ENDPOINT_CONFIG = "/accounts/" + PATH_KEY_ACCOUNT_ID + "/spaces/" + PATH_KEY_SPACE_ID + "/sdk/config/";

    ConfigNetworkDescriptor(Context context, Map<String, String> endpoints) {
        super(context, endpoints);
    }

    public static ConfigNetworkDescriptor dev(Context context) {
        Map<String, String> endpoints = new HashMap<>();
        endpoints.put(KEY_ENDPOINT_CONFIG, ENDPOINT_CONFIG);
        return new ConfigNetworkDescriptor(context, endpoints);
    }

    /**
     * Registers exactly the same endpoint map as dev.
     */
    public static ConfigNetworkDescriptor prod(Context context) {
        Map<String, String> endpoints = new HashMap<>();
        endpoints.put(KEY_ENDPOINT_CONFIG, ENDPOINT_CONFIG);
        return new ConfigNetworkDescriptor(context, endpoints);
    }

    String getConfigEndpoint() {
        String configEndpoint = getEndpoint(KEY_ENDPOINT_CONFIG);
        String modifiedEndpoint = null;
        // For account "a1" and space "s2", the template yields /accounts/a1/spaces/s2/sdk/config/;
        // an empty or missing template leaves the result null.
        if (!TextUtils.isEmpty(configEndpoint)) {
            modifiedEndpoint = configEndpoint
                    .replace(PATH_KEY_ACCOUNT_ID, configManager.getAccountId())
                    .replace(PATH_KEY_SPACE_ID, configManager.getSpaceId());
        }
        dralefenLogger.d(TAG, "getConfigEndpoint: " + modifiedEndpoint);
        return modifiedEndpoint;
    }

}
