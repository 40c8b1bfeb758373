package it.dralefen.sdk.internal;

/**
 * The analytics part of the client's config: where events are published.
 */
public class Analytics {

    private final String endpoint;

    public Analytics(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
