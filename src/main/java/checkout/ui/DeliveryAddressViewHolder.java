/*
 * RecyclerView row holder whose item view is the root of a ProductImageTextBinding; that binding
 * and the DeliveryAddressHost both stay reachable as public final fields.
 */
package checkout.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ProductImageTextBinding;

public final class DeliveryAddressViewHolder extends RecyclerView.ViewHolder {
    public final DeliveryAddressHost host;
    public final ProductImageTextBinding binding;

    public DeliveryAddressViewHolder(DeliveryAddressHost deliveryAddressHost, ProductImageTextBinding productImageTextBinding) {
        super(productImageTextBinding.getRoot());
        this.host = deliveryAddressHost;
        this.binding = productImageTextBinding;
    }
}
