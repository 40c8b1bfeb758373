package it.dralefen.sdk.internal;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Wraps one mapped result item and its index and exposes display strings; each text getter falls
 * back to an empty string when the item or the field is null.
 */
class DralefenSearchResultModel_ResultsItem extends DralefenSearchResultModel_Base {

    private final int position;
    private final DralefenMappedSearchResultItem item;

    DralefenSearchResultModel_ResultsItem(DralefenMappedSearchResultItem item, int position) {
        this.item = item;
        this.position = position;
    }

    int getPosition() {
        return this.position;
    }

    /**
     * Uses the thumbnail when it is non-empty and otherwise the full image URL, which may be null.
     */
    String getImageUrl() {
        if (item == null) {
            return null;
        }

        if (!TextUtils.isEmpty(item.getThumbnailUrl())) {
            return item.getThumbnailUrl();
        } else {
            return item.getImageUrl();
        }
    }

    String getHeadline() {
        if (item != null && item.getHeadline() != null) {
            return item.getHeadline();
        } else {
            return "";
        }
    }

    String getName() {
        if (item != null && item.getName() != null) {
            return item.getName();
        } else {
            return "";
        }
    }

    String getPrice() {
        if (item == null || item.getPrice() == null) {
            return "";
        }

        return formatPrice(item.getPrice());
    }

    /**
     * Formats numeric strings as currency in the device's default locale. For example, "19.99"
     * becomes "$19.99" under a US locale. Text that Double.valueOf rejects, such as "n/a", is
     * returned unchanged.
     */
    private String formatPrice(String priceStr) {
        String formattedStr;
        try {
            double priceDouble = Double.valueOf(priceStr);
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            formattedStr = format.format(priceDouble);
        } catch (NumberFormatException ex) {
            formattedStr = priceStr;
        }

        return formattedStr;
    }

    @Override
    int getViewType() {
        // Must match the case 3 branch in DralefenSearchResultsAdapter.onCreateViewHolder, which
        // inflates the results-item layout.
        return 3;
    }
}
