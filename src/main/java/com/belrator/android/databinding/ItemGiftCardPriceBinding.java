package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrator.android.R;

/** View binding of layout/item_gift_card_price.xml. */
public final class ItemGiftCardPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView giftCardTitleTextView;

    private ItemGiftCardPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView giftCardTitleTextView) {
        this.rootView = rootView;
        this.giftCardTitleTextView = giftCardTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftCardPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_card_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftCardPriceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.giftCardTitleTextView;
            TextView giftCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardTitleTextView == null) break missingId;
            return new ItemGiftCardPriceBinding((LinearLayout) rootView, giftCardTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
