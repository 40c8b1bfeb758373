package it.dralefen.sdk.internal;

/**
 * What BaseNetworkClient got back: the deserialized body, the HTTP status code and the error body.
 */
public class NetworkResponse<T> {

    private final T response;

    private final int responseCode;

    private final String error;

    @SuppressWarnings("unchecked")
    public NetworkResponse(Object response, int responseCode, String error) {
        this.response = (T) response;
        this.responseCode = responseCode;
        this.error = error;
    }

    public T getResponse() {
        return response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode / 100 == 2;
    }
}
