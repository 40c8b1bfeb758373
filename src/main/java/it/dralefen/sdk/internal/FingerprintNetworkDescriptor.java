/*
 * Supplies the URL path template for fingerprint requests and fills in its placeholders. get
 * builds a descriptor whose endpoint map holds a single entry, the fingerprint template under
 * KEY_ENDPOINT_FINGERPRINT. getFingerprintEndpoint later reads it back through the inherited
 * getEndpoint and substitutes the account id and fingerprint.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class FingerprintNetworkDescriptor extends BaseNetworkDescriptor {

    private static final String TAG = "Dralefen.Net";

    private static final String ENDPOINT_FINGERPRINT = "/accounts/{account_id}/fingerprint/{fingerprint}/";

    public static FingerprintNetworkDescriptor get(Context context) {
        Map<String, String> descriptorMap = new HashMap<>();
        descriptorMap.put(KEY_ENDPOINT_FINGERPRINT, ENDPOINT_FINGERPRINT);
        // KEY_ENDPOINT_FINGERPRINT is declared below this method, but as a compile-time constant
        // it is already available here.
        return new FingerprintNetworkDescriptor(context, descriptorMap);
    }

    private static final String KEY_ENDPOINT_FINGERPRINT = "KEY_ENDPOINT_FINGERPRINT";

    private static final String PATH_KEY_ACCOUNT_ID = "{account_id}";
    private static final String PATH_KEY_FINGERPRINT = "{fingerprint}";

    FingerprintNetworkDescriptor(Context context, Map<String, String> descriptorMap) {
        super(context, descriptorMap);
    }

    String getFingerprintEndpoint(String fingerprint) {
        String endpoint = null;
        String fingerprintEndpoint = getEndpoint(KEY_ENDPOINT_FINGERPRINT);
        // A missing or empty template yields a null endpoint, which is logged and returned as is.
        if (!TextUtils.isEmpty(fingerprintEndpoint)) {
            // Placeholders are replaced literally. For example, account id "42" and fingerprint
            // "ab" turn the template into "/accounts/42/fingerprint/ab/".
            endpoint = fingerprintEndpoint.replace(PATH_KEY_ACCOUNT_ID, configManager.getAccountId());
            endpoint = endpoint.replace(PATH_KEY_FINGERPRINT, fingerprint);
        }
        dralefenLogger.d(TAG, "getFingerprintEndpoint: " + endpoint);
        return endpoint;
    }
}
