/*
 * Pairs each deployment target's base URL with a Masterpass environment name and looks a target up
 * by URL.
 */
package com.belrator.android.models;

public enum Environments {

    PROD("https://app.shop.example/", "prod");

    private String baseUrl;
    private String masterpassEnv;

    Environments(String baseUrl, String masterpassEnv) {
        this.baseUrl = baseUrl;
        this.masterpassEnv = masterpassEnv;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getMasterpassEnv() {
        return masterpassEnv;
    }

    /**
     * Compares with exact string equality, so a URL that differs only by its trailing slash finds
     * nothing and returns null. A null url also returns null.
     */
    public static Environments fromUrl(String url) {
        for (Environments env : Environments.values()) {
            if (env.getBaseUrl().equals(url)) {
                return env;
            }
        }
        return null;
    }
}
