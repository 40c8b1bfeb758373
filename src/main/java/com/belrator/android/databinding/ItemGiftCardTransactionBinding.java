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

/** View binding of layout/item_gift_card_transaction.xml. */
public final class ItemGiftCardTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTransactionsTitle;
    @NonNull
    public final TextView tvTransations;
    @NonNull
    public final TextView tvAmountTitle;
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final TextView tvOrderNumberTitle;
    @NonNull
    public final TextView orderTextView;
    @NonNull
    public final TextView tvCardNoTitle;
    @NonNull
    public final TextView tvCardNo;
    @NonNull
    public final TextView tvTransactionDateTitle;
    @NonNull
    public final TextView tvTrasanctionDate;

    private ItemGiftCardTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTransactionsTitle, @NonNull TextView tvTransations, @NonNull TextView tvAmountTitle, @NonNull TextView amountTextView, @NonNull TextView tvOrderNumberTitle, @NonNull TextView orderTextView, @NonNull TextView tvCardNoTitle, @NonNull TextView tvCardNo, @NonNull TextView tvTransactionDateTitle, @NonNull TextView tvTrasanctionDate) {
        this.rootView = rootView;
        this.tvTransactionsTitle = tvTransactionsTitle;
        this.tvTransations = tvTransations;
        this.tvAmountTitle = tvAmountTitle;
        this.amountTextView = amountTextView;
        this.tvOrderNumberTitle = tvOrderNumberTitle;
        this.orderTextView = orderTextView;
        this.tvCardNoTitle = tvCardNoTitle;
        this.tvCardNo = tvCardNo;
        this.tvTransactionDateTitle = tvTransactionDateTitle;
        this.tvTrasanctionDate = tvTrasanctionDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftCardTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_card_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftCardTransactionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvTransactionsTitle;
            TextView tvTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionsTitle == null) break missingId;
            id = R.id.tvTransations;
            TextView tvTransations = ViewBindings.findChildViewById(rootView, id);
            if (tvTransations == null) break missingId;
            id = R.id.tvAmountTitle;
            TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountTitle == null) break missingId;
            id = R.id.amountTextView;
            TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountTextView == null) break missingId;
            id = R.id.tvOrderNumberTitle;
            TextView tvOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumberTitle == null) break missingId;
            id = R.id.orderTextView;
            TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
            if (orderTextView == null) break missingId;
            id = R.id.tvCardNoTitle;
            TextView tvCardNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNoTitle == null) break missingId;
            id = R.id.tvCardNo;
            TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNo == null) break missingId;
            id = R.id.tvTransactionDateTitle;
            TextView tvTransactionDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDateTitle == null) break missingId;
            id = R.id.tvTrasanctionDate;
            TextView tvTrasanctionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTrasanctionDate == null) break missingId;
            return new ItemGiftCardTransactionBinding((LinearLayout) rootView, tvTransactionsTitle, tvTransations, tvAmountTitle, amountTextView, tvOrderNumberTitle, orderTextView, tvCardNoTitle, tvCardNo, tvTransactionDateTitle, tvTrasanctionDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
