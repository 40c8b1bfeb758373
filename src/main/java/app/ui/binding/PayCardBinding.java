package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ui.WebViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.common.card.PayCardFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

/**
 * Abstract holder for the pay-card screen, with a pay button and a card list. Fragment and view
 * model are assigned after construction.
 */
public abstract class PayCardBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;
    public final RecyclerView cardList;

    public PayCardFragment fragment;
    public WebViewModel viewModel;

    public PayCardBinding(e_2 component, View view, SDKCustomButton payButton, RecyclerView cardList) {
        super(1, view, component);
        this.payButton = payButton;
        this.cardList = cardList;
    }
}
