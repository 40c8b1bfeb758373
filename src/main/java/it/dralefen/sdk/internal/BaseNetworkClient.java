/*
 * Sends JSON requests over HttpURLConnection. Each request opens its connection through
 * createConnection, which sets 5-second timeouts, the JSON content type, and the account, API key
 * and SDK version headers taken from the injected ConfigManager. The verb methods then write an
 * optional body and read the status code. They either log the response body or hand it to a
 * BaseResponseDeserializer and return a NetworkResponse. The injected fields are filled in the
 * constructor, so requests made after construction have them, and status codes in the 2xx range
 * count as success.
 */
package it.dralefen.sdk.internal;

import android.net.Uri;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Base class for authenticated network requests with Dralefen services.
 */
public abstract class BaseNetworkClient {

    // Constants ------------------------------------------------------------------------------------------------------

    protected static final int INVALID_RESPONSE_CODE = -1;

    /**
     * HTTP verbs that the request methods pass to createConnection for setRequestMethod.
     */
    private static final String METHOD_TYPE_DELETE = "DELETE";
    private static final String METHOD_TYPE_GET = "GET";
    private static final String METHOD_TYPE_POST = "POST";

    private static final String SDK_VERSION_PLATFORM_SUFFIX = " (Android)";
    private static final String TAG = "Dralefen.Net";

    // Instance variables ---------------------------------------------------------------------------------------------

    protected final BaseNetworkDescriptor descriptor;

    // Dependencies ---------------------------------------------------------------------------------------------------

    @DralefenInject public ConfigManager configManager;
    @DralefenInject public Logger dralefenLogger;

    // Construction and initialization --------------------------------------------------------------------------------

    public BaseNetworkClient(BaseNetworkDescriptor descriptor) {
        this.descriptor = descriptor;
        // Injection happens here, so configManager and dralefenLogger are set before any request.
        new DralefenInjector().inject(this);
    }

    // Public methods -------------------------------------------------------------------------------------------------

    public URL buildRequestUrl(String endpoint) throws MalformedURLException {
        // Joins the base URL and the endpoint by plain concatenation, so any slash between them
        // must come from one of the two. With no descriptor the text starts with "null", has no
        // protocol, and new URL throws MalformedURLException.
        URL url = new URL(getBaseUrl() + endpoint);

        return url;
    }

    protected URL buildRequestUrl(String endpoint, Map<String, String> params) throws MalformedURLException {
        // Query parameters are appended in the map's iteration order and percent-encoded by
        // Uri.Builder, so {"q": "a b"} adds "?q=a%20b". A null map adds no parameters.
        Uri.Builder uriBuilder = Uri.parse(getBaseUrl() + endpoint).buildUpon();
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                uriBuilder.appendQueryParameter(key, params.get(key));
            }
        }

        String urlString = uriBuilder.build().toString();
        URL url = new URL(urlString);
        return url;
    }

    /**
     * If reading the status code fails, the connection is disconnected before the IOException is
     * rethrown. On success the body is read for the log, and then the connection is disconnected.
     */
    protected int delete(URL url) throws IOException {
        HttpURLConnection connection = createConnection(METHOD_TYPE_DELETE, url);
        c_2.a((URLConnection) connection);
        int responseCode;

        try {
            responseCode = connection.getResponseCode();
            c_2.c(connection);
        } catch (IOException e) {
            c_2.a(connection, e);
            connection.disconnect();
            throw(e);
        }

        logResponse(connection, responseCode);
        connection.disconnect();
        return responseCode;
    }

    /**
     * Same flow as delete, using the GET verb. The body is only logged, never returned.
     */
    protected int get(URL url) throws IOException {
        HttpURLConnection connection = createConnection(METHOD_TYPE_GET, url);
        c_2.a((URLConnection) connection);
        int responseCode;

        try {
            responseCode = connection.getResponseCode();
            c_2.c(connection);
        } catch (IOException e) {
            c_2.a(connection, e);
            connection.disconnect();
            throw(e);
        }

        logResponse(connection, responseCode);
        connection.disconnect();
        return responseCode;
    }

    /**
     * Only one body is read: the error stream for a non-2xx code, or the response stream for a 2xx
     * code. The deserializer therefore receives null for failures, and the error text travels in
     * the NetworkResponse instead.
     */
    protected NetworkResponse get(URL url, BaseResponseDeserializer deserializer) throws IOException {
        NetworkResponse networkResponse;
        HttpURLConnection connection = createConnection(METHOD_TYPE_GET, url);
        c_2.a((URLConnection) connection);
        int responseCode;

        try {
            responseCode = connection.getResponseCode();
            c_2.c(connection);
        } catch (IOException e) {
            c_2.a(connection, e);
            connection.disconnect();
            throw(e);
        }

        String errorStr = readErrorBody(connection, responseCode);
        String getResponse = readResponseBody(connection, responseCode);
        connection.disconnect();

        Object responseObj = deserializer.deserialize(getResponse);
        networkResponse = new NetworkResponse(responseObj, responseCode, errorStr);

        return networkResponse;
    }

    protected String getBaseUrl() {
        String baseUrl = null;
        if (descriptor != null) {
            baseUrl = descriptor.getBaseUrl();
        }
        return baseUrl;
    }

    protected boolean isSuccess(int responseCode) {
        // responseCode / 100 -> Returns the "first digit" of the response code
        // 200 / 100 = 2
        // 201 / 100 = 2
        // 255 / 100 = 2
        boolean result = (responseCode / 100) == 2; // Test that the response code is in the 2xx range.
        // Codes outside 2xx fail: 199 gives 1, 300 gives 3, and INVALID_RESPONSE_CODE (-1) gives
        // 0.
        return result;
    }

    protected boolean isSuccess(NetworkResponse networkResponse) {
        // A null response counts as a failure instead of throwing.
        boolean result = networkResponse != null && networkResponse.isSuccess();
        return result;
    }

    /**
     * setDoOutput must be set before getOutputStream. The body is the compact JSON text encoded as
     * UTF-8. With null postData no body is written, but the POST is still sent when the status
     * code is read.
     */
    protected int post(URL url, JSONObject postData) throws IOException {
        HttpURLConnection connection = createConnection(METHOD_TYPE_POST, url);
        int responseCode;
        connection.setDoOutput(true);

        if (postData != null) {
            c_2.a((URLConnection) connection);
            OutputStream os;
            try {
                os = connection.getOutputStream();
                c_2.b(connection);
            } catch (IOException e) {
                c_2.a(connection, e);
                throw e;
            }

            os.write(postData.toString().getBytes("UTF-8"));
            os.close();
        }

        c_2.a((URLConnection) connection);
        try {
            responseCode = connection.getResponseCode();
            c_2.c(connection);
        } catch (IOException e) {
            c_2.a(connection, e);
            connection.disconnect();
            throw e;
        }

        logResponse(connection, responseCode);
        connection.disconnect();
        return responseCode;
    }

    /**
     * Combines the body writing of post with the response handling of get(URL,
     * BaseResponseDeserializer), returning the status, the deserialized body and the error text
     * together.
     */
    protected NetworkResponse post(URL url, BaseResponseDeserializer responseDeserializer, JSONObject postData) throws IOException {
        NetworkResponse networkResponse;
        HttpURLConnection connection = createConnection(METHOD_TYPE_POST, url);
        connection.setDoOutput(true);

        if (postData != null) {
            c_2.a((URLConnection) connection);
            OutputStream os;
            try {
                os = connection.getOutputStream();
                c_2.b(connection);
            } catch (IOException e) {
                c_2.a(connection, e);
                throw e;
            }

            os.write(postData.toString().getBytes("UTF-8"));
            os.close();
        }

        c_2.a((URLConnection) connection);
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
            c_2.c(connection);
        } catch (IOException e) {
            c_2.a(connection, e);
            connection.disconnect();
            throw e;
        }

        String errorStr = readErrorBody(connection, responseCode);
        String getResponse = readResponseBody(connection, responseCode);
        connection.disconnect();
        Object responseObj = responseDeserializer.deserialize(getResponse);
        networkResponse = new NetworkResponse(responseObj, responseCode, errorStr);

        return networkResponse;
    }

    // Private interface ----------------------------------------------------------------------------------------------

    private String readErrorBody(HttpURLConnection connection, int responseCode) throws IOException {
        // Only a non-2xx code has an error body read. A null stream yields null rather than an
        // exception.
        String errorStr = null;
        if (!isSuccess(responseCode)) {
            InputStream err = c_2.a(connection);
            errorStr = err != null ? readStream(err) : null;
            dralefenLogger.d(TAG, "get (" + responseCode + "): " + errorStr);
        }
        return errorStr;
    }

    private String readResponseBody(HttpURLConnection connection, int responseCode) throws IOException {
        // The normal body is read only for a 2xx code, so callers get null for any other code.
        String responseStr = null;
        if (isSuccess(responseCode)) {
            InputStream err = c_2.d(connection);
            responseStr = readStream(err);
            dralefenLogger.d(TAG, "get (" + responseCode + "): " + responseStr);
        }
        return responseStr;
    }

    HttpURLConnection createConnection(String methodType, URL url) throws IOException {
        // Both timeouts are 5000 ms, so a stalled connect or read ends in an IOException after
        // five seconds.
        HttpURLConnection connection = openConnection(url);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod(methodType);
        // The JSON content type is set on every request, including GET and DELETE. The credential
        // headers need configManager, which the constructor injects before any request can be
        // made.
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.addRequestProperty("dralefen-account-id", configManager.getAccountId());
        connection.addRequestProperty("dralefen-api-key", configManager.getApiKey());
        connection.addRequestProperty("dralefen-sdk-version", getSdkVersionHeader());
        return connection;
    }

    private void logResponse(HttpURLConnection connection, int responseCode) throws IOException {
        // Chooses the normal or the error stream by the status code and reads it fully, only to
        // log it.
        InputStream connectionInputStream = isSuccess(responseCode) ? c_2.d(connection) : c_2.a(connection);
        String responseStr = connectionInputStream != null ? readStream(connectionInputStream) : null;
        dralefenLogger.d(TAG, "get (" + responseCode + "): " + responseStr);
    }

    HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // The cast assumes an http or https URL; any other scheme fails here with
        // ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        return connection;
    }

    private String readStream(InputStream in) throws IOException {
        InputStreamReader isr = new InputStreamReader(in);
        BufferedReader reader = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line breaks, so a body of "a\nb" is returned as "ab".
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }

        reader.close();
        isr.close();
        in.close();
        return sb.toString();
    }

    String getSdkVersionHeader() {
        // Yields "5.3.1 (Android)"; the version must match AnalyticsMessage.getDralefenSdkVersion.
        return "5.3.1" + SDK_VERSION_PLATFORM_SUFFIX;
    }
}
