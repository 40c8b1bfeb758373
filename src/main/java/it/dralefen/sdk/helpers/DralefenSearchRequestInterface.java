package it.dralefen.sdk.helpers;

import android.graphics.Bitmap;

import it.dralefen.sdk.DralefenLegacySearchType;

import org.json.JSONObject;

/**
 * What a search asked for: a new request or one read back from the search history.
 */
public interface DralefenSearchRequestInterface {
    Bitmap getBitmap();

    Float[] getAnchor();

    JSONObject getWorkflowOptions();

    String getCountryCode();

    String getImageUrl();

    String getLanguageCode();

    String getTimestamp();

    boolean isDemoMode();

    DralefenLegacySearchType getLegacySearchType();
}
