/*
 * Holds what a RecyclerView row for the product color component needs: its binding, an optional
 * listener, localized strings, a lifecycle owner and an optional invoker.
 */
package app.productcolor

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapter.FunctionReferenceAdapter
import app.locale.LocalizedStrings
import app.quicklook.ReferenceInvoker
import com.lcw.feature.precheckout.presentation.productdetail.component.color.ProductColorComponentView
import viewbinding.ComponentBinding

/**
 * Creating the holder throws ClassCastException if the binding root is not a
 * ProductColorComponentView.
 */
class ProductColorViewHolder(
    val binding: ComponentBinding,
    val listener: FunctionReferenceAdapter?,
    val stringResourceManager: LocalizedStrings,
    val lifecycleOwner: LifecycleOwner,
    val scope: ReferenceInvoker?
) : RecyclerView.ViewHolder(
    binding.root as ProductColorComponentView
)
