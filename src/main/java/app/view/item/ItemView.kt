package app.view.item

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.view.binding.ComponentViewBinding

/** A quick-filter chip, a row of app.ui.adapter.ProductAdapter: view_quick_filter_item_component inflated into it. */
class ItemView(context: Context) : FrameLayout(context) {
    val binding: ComponentViewBinding = ComponentViewBinding.inflate(LayoutInflater.from(context), this, true)
}
