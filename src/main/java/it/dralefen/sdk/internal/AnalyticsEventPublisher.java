/*
 * Sends an AnalyticsMessage to the analytics endpoint read from the current Config and reports
 * whether the server answered with a 2xx code. publish looks up the URL through getEndpointUrl,
 * posts the message with the inherited post method, and logs the pretty-printed message with a
 * success or failure prefix.
 */
package it.dralefen.sdk.internal;

import android.text.TextUtils;

import it.dralefen.sdk.internal.config.Config;

import java.net.MalformedURLException;
import java.net.URL;

public class AnalyticsEventPublisher extends BaseEventPublisher {

    // Constants ------------------------------------------------------------------------------------------------------

    protected static final String TAG = "Dralefen.Analytics";

    // Construction and initialization --------------------------------------------------------------------------------

    public AnalyticsEventPublisher(DynamicEndpointNetworkDescriptor endpointNetworkDescriptor) {
        super(endpointNetworkDescriptor);
    }

    // BaseEventPublisher ---------------------------------------------------------------------------------------------

    @Override
    boolean publish(AnalyticsMessage message) {
        // This stays -1 when the message is null, no endpoint is configured, or any step throws.
        // isSuccess(-1) is false because -1 / 100 is 0, so each of those cases returns false.
        int responseCode = INVALID_RESPONSE_CODE;
        if (message != null) {
            try {
                URL endpointUrl = getEndpointUrl();
                if (endpointUrl != null) {
                    responseCode = post(endpointUrl, message);
                    boolean didSucceed = isSuccess(responseCode);
                    dralefenLogger.d(TAG, formatLogMessage(message, didSucceed));
                }
            } catch (Exception e) {
                dralefenLogger.e(TAG, formatLogMessage(message, false), e);
            }
        }

        boolean result = isSuccess(responseCode);
        return result;
    }

    // Protected interface --------------------------------------------------------------------------------------------

    URL getEndpointUrl() throws MalformedURLException {
        // A missing config, a missing analytics section or an empty endpoint string gives null
        // instead of an exception. Only a non-empty string that is not a valid URL throws.
        Config config = configManager.getConfig();
        if (config != null) {
            Analytics analytics = config.getAnalytics();
            if (analytics != null) {
                String urlString = analytics.getEndpoint();
                if (!TextUtils.isEmpty(urlString)) {
                    URL url = new URL(urlString);
                    return url;
                }
            }
        }

        return null;
    }
}
