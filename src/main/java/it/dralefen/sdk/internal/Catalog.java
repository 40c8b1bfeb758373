package it.dralefen.sdk.internal;

import java.util.Date;

/**
 * An image match catalog of the client's config: where to download it and when it last changed.
 */
public class Catalog {

    private final String endpoint;

    private final Date lastUpdated;

    public Catalog(String endpoint, Date lastUpdated) {
        this.endpoint = endpoint;
        this.lastUpdated = lastUpdated;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }
}
