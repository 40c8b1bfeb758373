/*
 * Base for clients that publish an AnalyticsMessage over the network and return whether it
 * succeeded; it also provides a shared log formatter.
 */
package it.dralefen.sdk.internal;

import org.json.JSONException;

public abstract class BaseEventPublisher extends BaseNetworkClient {

    // Constants ------------------------------------------------------------------------------------------------------

    protected static final String PREFIX_FAILURE = "FAILURE:\n\n";
    protected static final String PREFIX_SUCCESS = "SUCCESS:\n\n";

    // Construction and initialization --------------------------------------------------------------------------------

    protected BaseEventPublisher(BaseNetworkDescriptor networkDescriptor) {
        super(networkDescriptor);
    }

    // Protected interface --------------------------------------------------------------------------------------------

    String formatLogMessage(AnalyticsMessage message, boolean didSucceed) {
        // Pretty-prints the message with an indent of two spaces after a SUCCESS or FAILURE
        // header. If that throws JSONException, the compact one-line form is used instead.
        String logPrefix = didSucceed ? PREFIX_SUCCESS : PREFIX_FAILURE;
        String logMessage;
        try {
            logMessage = logPrefix + message.toString(2);
        } catch (JSONException e) {
            logMessage = logPrefix + message.toString();
        }
        return logMessage;
    }

    abstract boolean publish(AnalyticsMessage message);
}
