package it.dralefen.sdk.internal;

import java.util.Map;

/**
 * A search workflow of the client's config: its id and its endpoints by name.
 */
public class Workflow {

    private final String id;

    private final Map<String, String> endpoints;

    public Workflow(String id, Map<String, String> endpoints) {
        this.id = id;
        this.endpoints = endpoints;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getEndpoints() {
        return endpoints;
    }
}
