/*
 * Abstract binding for a card payment layout. It holds a pay button and a RecyclerView of cards,
 * declares one local observable field, and keeps plain fragment and view model variables. The
 * setters only assign: they set no dirty bits and request no rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ui.WebViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.common.card.PayCardFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class PayCardBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;
    public final RecyclerView cardList;

    public PayCardFragment fragment;
    public WebViewModel viewModel;

    public PayCardBinding(DataBindingComponent component, View view, SDKCustomButton payButton, RecyclerView cardList) {
        super(component, view, 1);
        this.payButton = payButton;
        this.cardList = cardList;
    }

    /** The binding's variables under the setters the card screen calls. */
    public void setFragment(PayCardFragment fragment) {
        this.fragment = fragment;
    }

    public void setViewModel(WebViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
