/*
 * Describes one visual search: a bitmap, an image URL or detector output, plus country, language,
 * demo flag, timestamp and a legacy search type. The Builder merges image-match JSON, barcodes and
 * search-parameter options into a single workflow-options object. It rejects input with no bitmap,
 * no valid URL and no workflow options. prepareImageForTransport then swaps the bitmap for a
 * scaled DralefenSearchImage, which the bitmap and anchor getters prefer from then on.
 */
package it.dralefen.sdk;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import it.dralefen.sdk.exception.DralefenSearchTaskBuilderException;
import it.dralefen.sdk.helpers.DralefenSearchRequestInterface;
import it.dralefen.sdk.internal.DateTimeUtils;
import it.dralefen.sdk.internal.DralefenSearchImage;
import it.dralefen.sdk.internal.util.Logging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DralefenSearchRequest implements DralefenSearchRequestInterface {

    private static final String TAG = "Dralefen.Workflow";
    private static final String KEY_1D = "1D";
    /**
     * Passed as the minimum dimension to DralefenSearchImage when the bitmap is scaled for
     * transport.
     */
    private static final int MIN_DIMENSION_CONSTRAINT = 400;

    private Bitmap bitmap;
    private DralefenSearchImage transportSearchImage;

    private final Float[] anchor;
    private final JSONObject workflowOptions;
    private final String countryCode;
    private final String imageUrl;
    private final String languageCode;
    private final String timestamp;
    private final boolean demoMode;
    private final DralefenLegacySearchType legacySearchType;

    private DralefenSearchRequest(Bitmap bitmap,
                               String imageUrl,
                               Float[] anchor,
                               String timestamp,
                               String countryCode,
                               String languageCode,
                               JSONObject workflowOptions,
                               boolean demoMode,
                               DralefenLegacySearchType legacySearchType) {

        this.bitmap = bitmap;
        this.anchor = anchor;
        this.workflowOptions = workflowOptions;
        this.countryCode = countryCode;
        this.imageUrl = imageUrl;
        this.languageCode = languageCode;
        this.timestamp = timestamp;
        this.demoMode = demoMode;
        this.legacySearchType = legacySearchType;
    }

    @Override
    public Bitmap getBitmap() {
        // Before prepareImageForTransport this is the builder's bitmap. Afterwards it is the
        // scaled image, since the original has been recycled and cleared.
        return transportSearchImage != null ? transportSearchImage.getImage() : bitmap;
    }

    @Override
    public Float[] getAnchor() {
        // Switches to the transport image's anchor once it exists, matching getBitmap.
        return transportSearchImage != null ? transportSearchImage.getAnchor() : anchor;
    }

    /**
     * Always returns null, and the Builder's filepath setter stores nothing.
     */
    @Deprecated
    public Uri getFilepath() {
        return null;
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
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isDemoMode() {
        return demoMode;
    }

    /**
     * Does nothing for URL-only or workflow-only requests, or after a first call. The bitmap
     * handed to the Builder is recycled, so the caller must not draw it afterwards.
     */
    public void prepareImageForTransport() {
        // The transport image is created once and cached; later calls do not rescale it.
        if (bitmap != null && transportSearchImage == null) {
            transportSearchImage = new DralefenSearchImage(bitmap, anchor)
                    .scaleImageWithMinDimensionConstraint(MIN_DIMENSION_CONSTRAINT);

            // The original bitmap is not used again, so release it.
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    @Override
    public DralefenLegacySearchType getLegacySearchType() {
        return legacySearchType;
    }

    public static class Builder {

        private Bitmap bitmap;
        private Float[] anchor;
        private String imageUrl;
        private List<String> imageMatches;
        private List<String> barcodes;
        private JSONObject workflowOptions;
        private DralefenSearchParameters searchParameters;

        public Builder anchor(Float[] anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        @Deprecated
        public Builder filepath(Uri filepath) {
            return this;
        }

        /**
         * Barcodes accumulate in call order. Duplicates and nulls are kept and all end up in the
         * "1D" array.
         */
        public Builder barcode(String barcode) {
            if (barcodes == null) {
                barcodes = new ArrayList<>();
            }
            barcodes.add(barcode);
            return this;
        }

        /**
         * Several matches can be added, but buildWorkflowOptions parses only the first. It must be
         * JSON object text, or build throws.
         */
        public Builder imageMatch(String imageMatch) {
            if (imageMatches == null) {
                imageMatches = new ArrayList<>();
            }
            imageMatches.add(imageMatch);
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder searchParameters(DralefenSearchParameters params) {
            this.searchParameters = params;
            return this;
        }

        public DralefenSearchRequest build() throws DralefenSearchTaskBuilderException {
            // Options are built first because hasValidInput accepts them as valid input. A JSON
            // failure surfaces as DralefenSearchTaskBuilderException.
            workflowOptions = buildWorkflowOptions();

            if (!hasValidInput()) {
                throw new DralefenSearchTaskBuilderException();
            }

            // The timestamp is taken at build time. Without search parameters, country and
            // language are null and demo mode is false.
            return new DralefenSearchRequest(
                    bitmap,
                    imageUrl,
                    anchor,
                    new DateTimeUtils().getFormattedDateString(),
                    this.searchParameters != null ? this.searchParameters.getCountryCode() : null,
                    this.searchParameters != null ? this.searchParameters.getLanguageCode() : null,
                    workflowOptions,
                    this.searchParameters != null && this.searchParameters.isDemoMode(),
                    resolveLegacySearchType()
            );
        }

        /**
         * Barcodes win over image matches. Barcodes plus matches give ONE_D with a warning,
         * matches alone give TWO_D, and neither gives THREE_D.
         */
        private DralefenLegacySearchType resolveLegacySearchType() {
            boolean hasOneD = this.barcodes != null && this.barcodes.size() > 0;
            boolean hasTwoD = this.imageMatches != null && this.imageMatches.size() > 0;

            if (hasOneD && hasTwoD) {
                Logging.getInstance().w(TAG, "Found both 1D and 2D detector results, assuming \"1D\" legacy type.");
            }
            if (hasOneD) {
                return DralefenLegacySearchType.ONE_D;
            }
            else if (hasTwoD) {
                return DralefenLegacySearchType.TWO_D;
            }
            else {
                return DralefenLegacySearchType.THREE_D;
            }
        }

        /**
         * The first image match forms the base, then "1D" is set from the barcodes, replacing any
         * "1D" from the match. Search-parameter keys fill only absent keys. For example, match
         * {"a":1}, barcode "123" and params {"a":2,"b":3} give {"a":1,"1D":["123"],"b":3}. Without
         * matches or barcodes, the parameters' options are returned as is. With none of the three,
         * the result is null.
         */
        private JSONObject buildWorkflowOptions() throws DralefenSearchTaskBuilderException {

            JSONObject workflowOptions = null;

            if (imageMatches != null && !imageMatches.isEmpty()) {
                String id = imageMatches.get(0);
                try {
                    workflowOptions = new JSONObject(id);
                } catch (JSONException e) {
                    throw new DralefenSearchTaskBuilderException(e);
                }
            }

            if (barcodes != null && !barcodes.isEmpty()) {
                if (workflowOptions == null) {
                    workflowOptions = new JSONObject();
                }
                try {
                    workflowOptions.put(KEY_1D, new JSONArray(barcodes));
                } catch (JSONException e) {
                    throw new DralefenSearchTaskBuilderException(e);
                }
            }

            if (searchParameters != null && searchParameters.getWorkflowOptions() != null) {
                if (workflowOptions == null) {
                    return searchParameters.getWorkflowOptions();
                } else {
                    Iterator<String> keysIterator = searchParameters.getWorkflowOptions().keys();
                    while (keysIterator.hasNext()) {
                        String key = keysIterator.next();
                        if (key != null && !workflowOptions.has(key)) {
                            try {
                                workflowOptions.put(key, searchParameters.getWorkflowOptions().get(key));
                            } catch (JSONException e) {
                                throw new DralefenSearchTaskBuilderException(e);
                            }
                        }
                    }
                }
            }

            return workflowOptions;
        }

        private boolean hasValidInput() {

            // Any one source is enough. A bitmap alone, or barcodes alone through the workflow
            // options, passes. A URL that is empty or fails URLUtil.isValidUrl, with nothing else,
            // throws in build.
            return bitmap != null
                    || (!TextUtils.isEmpty(imageUrl) && URLUtil.isValidUrl(imageUrl))
                    || workflowOptions != null;
        }
    }
}
