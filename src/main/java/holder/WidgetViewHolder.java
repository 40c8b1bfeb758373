package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.actions.CheckoutFunctionDispatcher;
import coroutines.CoroutineScope;
import app.store2.StoreActionLambda;
import viewbinding.SliderBinding;

/**
 * Unlike the other holders it keeps no adapter, only the slider binding, a store host, a
 * dispatcher and a coroutine scope.
 */
public final class WidgetViewHolder extends RecyclerView.ViewHolder {

    public final SliderBinding binding;

    public final StoreActionLambda host;

    public final CheckoutFunctionDispatcher state;

    public final CoroutineScope listener;

    public WidgetViewHolder(SliderBinding sliderBinding, StoreActionLambda host, CheckoutFunctionDispatcher state, CoroutineScope coroutineScope) {
        // The slider view becomes itemView.
        super(sliderBinding.slider);

        this.binding = sliderBinding;
        this.host = host;
        this.state = state;
        this.listener = coroutineScope;
    }
}
