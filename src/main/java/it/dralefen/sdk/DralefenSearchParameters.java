package it.dralefen.sdk;

import org.json.JSONObject;

/**
 * A session's default search parameters: country and language codes, demo mode and the
 * workflow's options.
 */
public class DralefenSearchParameters {

    private String countryCode;

    private String languageCode;

    private boolean demoMode;

    private JSONObject workflowOptions;

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public JSONObject getWorkflowOptions() {
        return workflowOptions;
    }
}
