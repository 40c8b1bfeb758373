/*
 * Binds a product slider made of a title, an optional item count and a product list fed by a
 * ProductBoxAdapter, with a shimmer placeholder shown while the list loads. bindProductList must
 * run first, because it builds the adapter. refreshSlider, updateProductList and
 * updateFavoriteState reuse that adapter and do nothing while it is unset. There are two shimmer
 * frames, one for the popular-products type and one for every other type, and each start helper
 * has a matching stop helper.
 */
package com.lcw.feature.component.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import app.parcel2.ComponentType
import app.view.binding.OrderItemBinding
import app.util8.formatPlaceholders
import productbox.ProductBoxAdapter
import ui.util.setDebouncedClickListener

class WidgetSliderComponentView(context: Context, attributeSet: AttributeSet?) : LcwConstraintLayout(context, attributeSet) {
    /**
     * Inflating with this as the parent attaches the layout's views directly inside this view.
     */
    val binding: OrderItemBinding = OrderItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Replaced on every bindProductList call; the other members check isInitialized before
     * touching it.
     */
    lateinit var productBoxAdapter: ProductBoxAdapter

    fun bindProductList(
        item: SliderProductsUiModel,
        addToFavorite: ((ProductBoxUiModel, Int) -> Unit)? = null,
        productDetailClick: (ProductBoxUiModel) -> Unit,
        onBasketUpdate: ((ProductBoxUiModel) -> Unit)? = null,
        listener: ((ProductBoxUiModel) -> Unit)? = null,
        isFavorite: (Long?) -> Boolean,
        strings: Map<Int, String>,
        listType: ComponentType = ComponentType.SLIDER_PRODUCT_LIST,
        isSelectable: Boolean = false
    ) {

        with(binding) {
            val productsList = item.productList

            // These locals are plain aliases of binding views; the later code uses the alias and
            // the binding name interchangeably.
            val textViewFilterItemCount = tvProductTitle
            val html = rvProductList
            val titleViewShimmer = tvProductCount
            val layoutShimmerShippingTime = shimmerFrame
            val layoutShimmerTitle = shimmerFrameForPopularProducts

            textViewFilterItemCount.text = item.title

            // The count only shows for selectable lists. For example, listCount 12 puts "12" into
            // the productFormat string; if strings lacks that key, the text becomes null.
            titleViewShimmer.isVisible = isSelectable
            ivInterestInfo.setDebouncedClickListener(600L) {
            }
            if (isSelectable) {
                titleViewShimmer.text = strings[R.string.productFormat]?.formatPlaceholders(
                    item.listCount.toString()
                )
            }

            //show shimmer layout
            if (listType == ComponentType.POPULAR_PRODUCTS_LIST) {
                showPopularProductsListShimmer(this)
            } else {
                showShimmerLayout(this)
            }

            // The list stays hidden until a delayed swap below or updateProductList reveals it.
            html.isVisible = false

            // A new adapter is built on each bind, capturing the callbacks, strings and the layout
            // type from ComponentType.value.
            productBoxAdapter = ProductBoxAdapter(
                addToFavorite,
                productDetailClick,
                onBasketUpdate,
                listener,
                isFavorite,
                listType.value,
                strings
            )
            html.adapter = productBoxAdapter

            // With an empty list nothing is posted, so the shimmer keeps running until
            // updateProductList brings items.
            if (productsList.isNotEmpty()) {
                if (listType == ComponentType.POPULAR_PRODUCTS_LIST) {
                    // The posted runnable runs after this method returns, so submitList below has
                    // already handed the list to the adapter when the list becomes visible.
                    layoutShimmerTitle.postDelayed({
                        showProductList(this@with)
                    }, 10)

                } else {
                    layoutShimmerShippingTime.postDelayed({
                        hideShimmerAndShowList(this@with)
                    }, 10)
                }
            }
            productBoxAdapter.submitList(productsList)
        }

    }

    companion object {
        /** Draws the slider's products again; before the first bind there is nothing to draw. */
        @JvmStatic
        fun refreshSlider(view: WidgetSliderComponentView) {
            if (view::productBoxAdapter.isInitialized) view.productBoxAdapter.notifyDataSetChanged()
        }

        private fun showPopularProductsListShimmer(binding: OrderItemBinding) {
            with(binding) {
                shimmerFrameForPopularProducts.isVisible = true
                shimmerFrameForPopularProducts.startShimmer()
            }
        }

        private fun hideShimmerAndShowList(binding: OrderItemBinding) {
            with(binding) {
                rvProductList.isVisible = true
                shimmerFrame.isVisible = false
                shimmerFrame.stopShimmer()
            }
        }

        private fun showProductList(binding: OrderItemBinding) {
            with(binding) {
                rvProductList.isVisible = true
                shimmerFrameForPopularProducts.isVisible = false
                shimmerFrameForPopularProducts.stopShimmer()
            }
        }

        private fun showShimmerLayout(binding: OrderItemBinding) {
            with(binding) {
                shimmerFrame.isVisible = true
                shimmerFrame.startShimmer()
            }
        }
    }

    /**
     * A payload-only refresh of the products (the home list's PAYLOAD_PRODUCTS_CHANGED): the
     * adapter that bindProductList made gets the new list, which shows in place of the shimmer
     * that an empty bind left; before the first bind nothing happens.
     */
    fun updateProductList(newList: List<Parcelable>) {
        if (::productBoxAdapter.isInitialized) {
            // Elements that are not ProductBoxUiModel are dropped, while the emptiness check below
            // looks at newList as passed in.
            productBoxAdapter.submitList(newList.filterIsInstance<ProductBoxUiModel>())
            if (newList.isNotEmpty()) {
                // Both helpers run because either shimmer may have been started by the bind;
                // together they show the list and stop both frames.
                hideShimmerAndShowList(binding)
                showProductList(binding)
            }
        }
    }

    fun updateFavoriteState(position: Int, isFavorite: Boolean) {
        if (::productBoxAdapter.isInitialized) {
            // Passing isFavorite as a payload lets the adapter rebind just that item at position
            // in its current list.
            productBoxAdapter.notifyItemChanged(position, isFavorite)
        }
    }
}

/**
 * The list's layout type for ProductBoxViewHolder: one of its two fixed-width slider layouts (3007,
 * the narrower items, for the popular products; 30099 for the other sliders).
 */
private val ComponentType.value: Int
    get() = if (this == ComponentType.POPULAR_PRODUCTS_LIST) 3007 else 30099
