package holder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import viewbinding.SliderBinding;

/**
 * The popular products row of the home list. Unlike the other holders it keeps no adapter, only the
 * slider binding, the product tap (host), the favourite check (state) and the slider's texts by
 * string resource id.
 */
public final class WidgetViewHolder extends RecyclerView.ViewHolder {

    public final SliderBinding binding;

    public final Function1 host;

    public final Function1 state;

    public final Map<Integer, String> stringResources;

    public WidgetViewHolder(SliderBinding sliderBinding, Function1 host, Function1 state, Map<Integer, String> stringResources) {
        // The slider view becomes itemView.
        super(sliderBinding.slider);

        this.binding = sliderBinding;
        this.host = host;
        this.state = state;
        this.stringResources = stringResources;
    }
}
