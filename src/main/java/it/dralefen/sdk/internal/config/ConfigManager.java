package it.dralefen.sdk.internal.config;

/**
 * The client's credentials, its config from the server and the analytics switch, shared through
 * DralefenInjector.
 */
public class ConfigManager {

    private String accountId;

    private String apiKey;

    private String spaceId;

    private Config config;

    private boolean analyticsEnabled = true;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public void reset() {
        accountId = null;
        apiKey = null;
        spaceId = null;
        config = null;
        analyticsEnabled = true;
    }
}
