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

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public JSONObject getWorkflowOptions() {
        return workflowOptions;
    }

    public void setWorkflowOptions(JSONObject workflowOptions) {
        this.workflowOptions = workflowOptions;
    }
}
