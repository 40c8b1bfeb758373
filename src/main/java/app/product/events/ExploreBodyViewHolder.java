/*
 * RecyclerView holder for the product explore-body component. The binding's root becomes the item
 * view, and the binding, a FunctionReferenceAdapter and a ReferenceInvoker are kept in final
 * fields for the code that binds the row. The holder does no binding itself, and the creator
 * supplies all three references once.
 */
package app.product.events;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter.FunctionReferenceAdapter;
import app.quicklook.ReferenceInvoker;

import com.lcw.feature.precheckout.presentation.productdetail.component.explorebody.ProductExploreBodyComponentView;

import viewbinding.ComponentBinding;

public final class ExploreBodyViewHolder extends RecyclerView.ViewHolder {
    public final ComponentBinding binding;
    public final FunctionReferenceAdapter callback;
    public final ReferenceInvoker model;

    public ExploreBodyViewHolder(ComponentBinding componentBinding, FunctionReferenceAdapter functionReferenceAdapter, ReferenceInvoker referenceInvoker) {
        // componentBinding.root is cast to ProductExploreBodyComponentView to serve as the item
        // view. Any other type throws ClassCastException.
        super((ProductExploreBodyComponentView) componentBinding.root);
        this.binding = componentBinding;
        this.callback = functionReferenceAdapter;
        this.model = referenceInvoker;
    }
}
