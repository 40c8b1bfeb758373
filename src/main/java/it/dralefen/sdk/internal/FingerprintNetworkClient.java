/*
 * Network client whose one call deletes a fingerprint on the server. It builds the URL from its
 * FingerprintNetworkDescriptor, issues a DELETE and reports whether the response code counts as
 * success.
 */
package it.dralefen.sdk.internal;

public class FingerprintNetworkClient extends BaseNetworkClient {

    private static final String TAG = "Dralefen.Net";

    public FingerprintNetworkClient(FingerprintNetworkDescriptor descriptor) {
        super(descriptor);
    }

    boolean deleteFingerprint(String fingerprint) {
        // -1 is kept when any step throws before delete returns, for example building the endpoint
        // or URL. That value is then judged by isSuccess like a real response code.
        int responseCode = -1;
        try {
            FingerprintNetworkDescriptor fingerprintNetworkDescriptor = (FingerprintNetworkDescriptor) descriptor;
            String endpoint = fingerprintNetworkDescriptor.getFingerprintEndpoint(fingerprint);
            java.net.URL url = buildRequestUrl(endpoint);
            responseCode = delete(url);
            dralefenLogger.d(TAG, "deleteUser: responseCode = " + responseCode);
        } catch (Exception e) {
            dralefenLogger.e(TAG, "deleteUser: exception", e);
        }
        return isSuccess(responseCode);
    }
}
