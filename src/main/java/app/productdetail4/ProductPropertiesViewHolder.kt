/*
 * Wraps a component binding, whose root must be a ProductPropertiesComponentView or the cast
 * fails, as a RecyclerView row holding a product detail callback.
 */
package app.productdetail4

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.precheckout.presentation.productdetail.component.properties.ProductPropertiesComponentView
import viewbinding.ComponentBinding

class ProductPropertiesViewHolder(val binding: ComponentBinding, val productPropertiesCallBack: ProductDetailCallback) :
    RecyclerView.ViewHolder(binding.root as ProductPropertiesComponentView)
