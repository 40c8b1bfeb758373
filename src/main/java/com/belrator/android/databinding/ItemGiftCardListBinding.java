package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrator.android.R;

/** View binding of layout/item_gift_card_list.xml. */
public final class ItemGiftCardListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView giftCardTitleTextView;
    @NonNull
    public final TextView giftCardNoTextView;
    @NonNull
    public final TextView giftCardSerialTitleTextView;
    @NonNull
    public final TextView giftCardSerialTextView;
    @NonNull
    public final TextView availableBalanceTitleTextView;
    @NonNull
    public final TextView availableBalanceTextView;
    @NonNull
    public final TextView addDateTitleTextView;
    @NonNull
    public final TextView addDateTextView;
    @NonNull
    public final TextView expireDateLongVersionTitleTextView;
    @NonNull
    public final TextView expireDateLongVersionTextView;

    private ItemGiftCardListBinding(@NonNull LinearLayout rootView, @NonNull TextView giftCardTitleTextView, @NonNull TextView giftCardNoTextView, @NonNull TextView giftCardSerialTitleTextView, @NonNull TextView giftCardSerialTextView, @NonNull TextView availableBalanceTitleTextView, @NonNull TextView availableBalanceTextView, @NonNull TextView addDateTitleTextView, @NonNull TextView addDateTextView, @NonNull TextView expireDateLongVersionTitleTextView, @NonNull TextView expireDateLongVersionTextView) {
        this.rootView = rootView;
        this.giftCardTitleTextView = giftCardTitleTextView;
        this.giftCardNoTextView = giftCardNoTextView;
        this.giftCardSerialTitleTextView = giftCardSerialTitleTextView;
        this.giftCardSerialTextView = giftCardSerialTextView;
        this.availableBalanceTitleTextView = availableBalanceTitleTextView;
        this.availableBalanceTextView = availableBalanceTextView;
        this.addDateTitleTextView = addDateTitleTextView;
        this.addDateTextView = addDateTextView;
        this.expireDateLongVersionTitleTextView = expireDateLongVersionTitleTextView;
        this.expireDateLongVersionTextView = expireDateLongVersionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftCardListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.giftCardTitleTextView;
            TextView giftCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardTitleTextView == null) break missingId;
            id = R.id.giftCardNoTextView;
            TextView giftCardNoTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardNoTextView == null) break missingId;
            id = R.id.giftCardSerialTitleTextView;
            TextView giftCardSerialTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardSerialTitleTextView == null) break missingId;
            id = R.id.giftCardSerialTextView;
            TextView giftCardSerialTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardSerialTextView == null) break missingId;
            id = R.id.availableBalanceTitleTextView;
            TextView availableBalanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceTitleTextView == null) break missingId;
            id = R.id.availableBalanceTextView;
            TextView availableBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceTextView == null) break missingId;
            id = R.id.addDateTitleTextView;
            TextView addDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (addDateTitleTextView == null) break missingId;
            id = R.id.addDateTextView;
            TextView addDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (addDateTextView == null) break missingId;
            id = R.id.expireDateLongVersionTitleTextView;
            TextView expireDateLongVersionTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (expireDateLongVersionTitleTextView == null) break missingId;
            id = R.id.expireDateLongVersionTextView;
            TextView expireDateLongVersionTextView = ViewBindings.findChildViewById(rootView, id);
            if (expireDateLongVersionTextView == null) break missingId;
            return new ItemGiftCardListBinding((LinearLayout) rootView, giftCardTitleTextView, giftCardNoTextView, giftCardSerialTitleTextView, giftCardSerialTextView, availableBalanceTitleTextView, availableBalanceTextView, addDateTitleTextView, addDateTextView, expireDateLongVersionTitleTextView, expireDateLongVersionTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
