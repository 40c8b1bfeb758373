package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrator.android.R;

/** View binding of layout/item_gift_card_template.xml. */
public final class ItemGiftCardTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView giftCardImageView;
    @NonNull
    public final TextView tvGiftCardTheme;

    private ItemGiftCardTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftCardImageView, @NonNull TextView tvGiftCardTheme) {
        this.rootView = rootView;
        this.giftCardImageView = giftCardImageView;
        this.tvGiftCardTheme = tvGiftCardTheme;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftCardTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_card_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftCardTemplateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.giftCardImageView;
            ImageView giftCardImageView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardImageView == null) break missingId;
            id = R.id.tvGiftCardTheme;
            TextView tvGiftCardTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardTheme == null) break missingId;
            return new ItemGiftCardTemplateBinding((LinearLayout) rootView, giftCardImageView, tvGiftCardTheme);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
