package app.productdetail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.productbox.SliderEventListener
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import productbox.ProductBoxAdapter

/**
 * Shows [products] as a horizontal row of product boxes in the widget (the similar products sheet),
 * each box's taps going to [listener]: the box opens the product, its heart adds or removes the
 * favourite, its second action opens the quick look.
 */
fun ZentaRoComponentView.setProducts(products: SliderProductsUiModel, listener: SliderEventListener) {
    val list = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull()
        ?: RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addView(it)
        }
    val adapter = ProductBoxAdapter(
        listener::onItemClick,
        listener::onAddToCart,
        listener::onFavoriteClick,
        null,
        { listener.isFavorite(it ?: -1L) },
        // The slider's box layout (ProductBoxViewHolder's 30099).
        30099,
        emptyMap(),
    )
    list.adapter = adapter
    adapter.submitList(products.productList)
}
