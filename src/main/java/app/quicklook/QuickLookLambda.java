/*
 * Zero-argument supplier over a QuickLookViewModel whose case index picks one value. Index 0 gives
 * a price observation for the saved quick look's option, 1 and 2 give the header title and type, 3
 * gives a custom item list name, and any other index gives a custom item list id.
 */
package app.quicklook;

import com.lcw.feature.product.domain.model.product.QuickLookUiModel;

import app.header.HeaderType;
import app.misc.HolderAdapter;

import kotlin.jvm.functions.Function0;

public final class QuickLookLambda implements Function0 {
    public final int caseIndex;
    public final QuickLookViewModel viewModel;

    public QuickLookLambda(QuickLookViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                HolderAdapter formatter = this.viewModel.priceFormatter;
                QuickLookUiModel model = this.viewModel.getSavedQuickLook();
                // With no saved quick look, observeValue receives null instead of an option id.
                Long itemId = model != null ? Long.valueOf(model.optionId) : null;
                return formatter.observeValue(itemId);
            }
            case 1: {
                // These are direct casts, so a stored value of another type throws
                // ClassCastException here; case 3 and the default branch instead treat such a
                // value as absent.
                return (String) this.viewModel.savedStateHandle.a("KEY_QUICK_LOOK_HEADER_TITLE");
            }
            case 2: {
                return (HeaderType) this.viewModel.savedStateHandle.a("KEY_QUICK_LOOK_HEADER_TYPE");
            }
            case 3: {
                Object value = this.viewModel.savedStateHandle.a("KEY_CUSTOM_ITEM_LIST_NAME");
                // A missing, non-string or empty value each yield null, so callers never receive
                // an empty name.
                String name = value instanceof String ? (String) value : null;
                if (name != null && name.length() > 0) {
                    return name;
                }
                return null;
            }
            default: {
                Object value = this.viewModel.savedStateHandle.a("KEY_CUSTOM_ITEM_LIST_ID");
                String id = value instanceof String ? (String) value : null;
                if (id != null && id.length() > 0) {
                    return id;
                }
                return null;
            }
        }
    }
}
