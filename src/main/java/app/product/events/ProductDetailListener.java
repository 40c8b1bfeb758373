/*
 * Callbacks for a product detail that has finished loading with its UI model, or that was closed.
 */
package app.product.events;

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel;

public interface ProductDetailListener {
    void onProductDetailClosed();

    void onProductDetailLoaded(ProductDetailUiModel productDetailUiModel);
}
