/*
 * Holds the finished details of one search request and serves them through
 * DralefenSearchRequestInterface. The image itself is not kept: only its name and a
 * DralefenImageStorage, and every bitmap read goes back to that storage. Instances are built
 * through the nested Builder, which fixes storage, image name and timestamp at construction and
 * lets the remaining fields be set in any order before build. Fields left unset on the builder
 * stay null, and demo mode stays false.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

import it.dralefen.sdk.DralefenLegacySearchType;
import it.dralefen.sdk.helpers.DralefenSearchRequestInterface;

import org.json.JSONObject;

class DralefenCompletedSearchRequest implements DralefenSearchRequestInterface {

    private final DralefenImageStorage imageStorage;
    private final String imageName;
    private final boolean demoMode;
    /**
     * The caller's array is stored as given and getAnchor returns that same reference, so changes
     * made through either side are visible to both.
     */
    private final Float[] anchor;
    private final JSONObject workflowOptions;
    private final String countryCode;
    private final String imageUrl;
    private final String languageCode;
    private final String timestamp;

    DralefenCompletedSearchRequest(Float[] anchor,
                                JSONObject workflowOptions,
                                DralefenImageStorage imageStorage,
                                String countryCode,
                                String imageUrl,
                                String languageCode,
                                String imageName,
                                String timestamp,
                                boolean demoMode) {
        this.anchor = anchor;
        this.workflowOptions = workflowOptions;
        this.imageStorage = imageStorage;
        this.countryCode = countryCode;
        this.imageUrl = imageUrl;
        this.languageCode = languageCode;
        this.imageName = imageName;
        this.timestamp = timestamp;
        this.demoMode = demoMode;
    }

    @Override
    public Float[] getAnchor() {
        return anchor;
    }

    @Override
    public JSONObject getWorkflowOptions() {
        return workflowOptions;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getLanguageCode() {
        return languageCode;
    }

    @Override
    public Bitmap getBitmap() {
        // Looks the image up in storage by name on every call instead of caching it, so the result
        // reflects what storage holds at the moment of the call.
        return imageStorage.getImageWithName(imageName);
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isDemoMode() {
        return demoMode;
    }

    /**
     * Asynchronous counterpart of getBitmap: same storage and image name, with the result
     * delivered to the callback by the storage.
     */
    void loadBitmapAsync(DralefenImageCallback callback) {
        imageStorage.getImageWithNameAsync(imageName, callback);
    }

    /**
     * Always null, because this request type carries no legacy search type.
     */
    @Override
    public DralefenLegacySearchType getLegacySearchType() {
        return null;
    }

    /**
     * Only storage, image name and timestamp are required. Each setter returns the builder so
     * calls can be chained.
     */
    static class Builder {

        private final DralefenImageStorage imageStorage;
        private final String imageName;
        private final String timestamp;
        private boolean demoMode;
        private Float[] anchor;
        private JSONObject workflowOptions;
        private String countryCode;
        private String imageUrl;
        private String languageCode;

        Builder(DralefenImageStorage imageStorage,
                String imageName,
                String timestamp) {
            this.imageStorage = imageStorage;
            this.imageName = imageName;
            this.timestamp = timestamp;
        }

        Builder setDemoMode(boolean demoMode) {
            this.demoMode = demoMode;
            return this;
        }

        Builder setAnchor(Float[] anchor) {
            this.anchor = anchor;
            return this;
        }

        Builder setWorkflowOptions(JSONObject workflowOptions) {
            this.workflowOptions = workflowOptions;
            return this;
        }

        Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        /**
         * Copies the builder's current values into a new request. Calling it again after further
         * setter calls yields a separate request, but the anchor array and options object are
         * shared by reference.
         */
        DralefenCompletedSearchRequest build() {
            return new DralefenCompletedSearchRequest(anchor,
                    workflowOptions,
                    imageStorage,
                    countryCode,
                    imageUrl,
                    languageCode,
                    imageName,
                    timestamp,
                    demoMode);
        }
    }


}
