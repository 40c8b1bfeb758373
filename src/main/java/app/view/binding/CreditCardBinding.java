package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.spinner.LcwSpinnerView;
import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

/**
 * The card form's views (layout view_credit_card, inflated into CreditCardComponentView, which is
 * its root).
 */
public final class CreditCardBinding implements ViewBinding {
    public final LcwConstraintLayout rootView;
    public final LcwConstraintLayout clCreditCardContent;
    public final LcwConstraintLayout clCreditCardTitle;
    public final LcwValidateEditText etCreditCardCvv;
    public final LcwValidateEditText etCreditCardNumber;
    public final LcwValidateEditText etNameSurname;
    public final LcwImageView icInfo;
    public final LcwImageView ivCreditCartTitle;
    public final LinearImageTextBinding sdkInfo;
    public final LcwRecyclerView rvInstallments;
    public final LcwSpinnerView svExpirationMonth;
    public final LcwSpinnerView svExpirationYear;
    public final LcwTextView tvCardExpirationDate;
    public final LcwTextView tvCreditCardCount;
    public final LcwTextView tvCreditCardTitle;
    public final LcwTextView tvCvv;
    public final LcwTextView tvInstallmentCount;
    public final LcwTextView tvInstallmentOptionsText;

    public CreditCardBinding(LcwConstraintLayout rootView,
            LcwConstraintLayout clCreditCardContent,
            LcwConstraintLayout clCreditCardTitle,
            LcwValidateEditText etCreditCardCvv,
            LcwValidateEditText etCreditCardNumber,
            LcwValidateEditText etNameSurname,
            LcwImageView icInfo,
            LcwImageView ivCreditCartTitle,
            LinearImageTextBinding sdkInfo,
            LcwRecyclerView rvInstallments,
            LcwSpinnerView svExpirationMonth,
            LcwSpinnerView svExpirationYear,
            LcwTextView tvCardExpirationDate,
            LcwTextView tvCreditCardCount,
            LcwTextView tvCreditCardTitle,
            LcwTextView tvCvv,
            LcwTextView tvInstallmentCount,
            LcwTextView tvInstallmentOptionsText) {
        this.rootView = rootView;
        this.clCreditCardContent = clCreditCardContent;
        this.clCreditCardTitle = clCreditCardTitle;
        this.etCreditCardCvv = etCreditCardCvv;
        this.etCreditCardNumber = etCreditCardNumber;
        this.etNameSurname = etNameSurname;
        this.icInfo = icInfo;
        this.ivCreditCartTitle = ivCreditCartTitle;
        this.sdkInfo = sdkInfo;
        this.rvInstallments = rvInstallments;
        this.svExpirationMonth = svExpirationMonth;
        this.svExpirationYear = svExpirationYear;
        this.tvCardExpirationDate = tvCardExpirationDate;
        this.tvCreditCardCount = tvCreditCardCount;
        this.tvCreditCardTitle = tvCreditCardTitle;
        this.tvCvv = tvCvv;
        this.tvInstallmentCount = tvInstallmentCount;
        this.tvInstallmentOptionsText = tvInstallmentOptionsText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
