package it.dralefen.sdk.internal;

import android.text.TextUtils;

/**
 * A class that represents a search result item.
 */

class DralefenMappedSearchResultItem {

    /**
     * Items built by DralefenMappedItemProvider hold "" rather than null for missing fields. Only
     * getUrl normalises its value; imageUrl and thumbnailUrl are returned as stored.
     */
    private String description;
    private String name;
    private String headline;
    private String id;
    private String imageUrl;
    private String price;
    private String thumbnailUrl;
    private String url;


    String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    String getHeadline() {
        return headline;
    }

    void setHeadline(String headline) {
        this.headline = headline;
    }

    String getId() {
        return id;
    }

    void setId(String id) {
        this.id = id;
    }

    String getImageUrl() {
        return imageUrl;
    }

    void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    String getPrice() {
        return price;
    }

    void setPrice(String price) {
        this.price = price;
    }

    String getThumbnailUrl() {
        return thumbnailUrl;
    }

    void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    void setUrl(String url) {
        this.url = url;
    }

    // Adds an https scheme when the url has none
    String getUrl() {
        // Null or empty is returned unchanged rather than turned into a bare scheme.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // The prefix check is case-sensitive.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return "https://" + url;
    }
}
