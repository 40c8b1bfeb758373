/*
 * Builds a StoreStockSizeBinding from an inflated root view by looking up eight child views by
 * resource ID and stopping at the first one that is missing. Each lookup goes through
 * BindViewHelper.bindOptionalView and a cast to the expected widget type. A null result raises a
 * NullPointerException that names the missing resource. The root is cast to LcwConstraintLayout
 * and passed to the binding first, followed by the children in lookup order. One shared instance
 * is kept in the companion object.
 */
package app.storestock

import android.view.View
import androidx.constraintlayout.widget.Group
import app.binding2.StoreStockSizeBinding
import bindview.BindViewHelper
import com.lcw.feature.precheckout.presentation.productdetail.component.explorebody.ProductExploreBodyComponentView
import com.lcw.feature.view.size.SizeComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Implementing Function1 lets the instance be passed wherever a function from View to the binding
 * is expected.
 */
class StoreStockSizeBindFunction : Function1<View, StoreStockSizeBinding> {
    override fun invoke(view: View): StoreStockSizeBinding {
        // id tracks the resource ID being checked so that the exception message can name the view
        // that failed.
        var id = R.id.btn
        val btn = BindViewHelper.bindOptionalView(R.id.btn, view) as LcwButtonSecondary?
        if (btn == null) { id = R.id.btn
            // getResourceName turns the integer ID into its full resource name, in the form
            // package:type/entry, so the message shows a readable name.
            throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}") }
        id = R.id.exploreBodyView
        val exploreBodyView = BindViewHelper.bindOptionalView(R.id.exploreBodyView, view) as ProductExploreBodyComponentView?
        if (exploreBodyView == null) { id = R.id.exploreBodyView
            throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}") }
        id = R.id.ivClose
        val ivClose = BindViewHelper.bindOptionalView(R.id.ivClose, view) as LcwImageView?
        if (ivClose == null) { id = R.id.ivClose
            throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}") }
        id = R.id.lcwStoreGroup
        val lcwStoreGroup = BindViewHelper.bindOptionalView(R.id.lcwStoreGroup, view) as Group?
        if (lcwStoreGroup == null) { id = R.id.lcwStoreGroup
            throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}") }
        id = R.id.sizeComponentView
        val sizeComponentView = BindViewHelper.bindOptionalView(R.id.sizeComponentView, view) as SizeComponentView?
        if (sizeComponentView == null) { id = R.id.sizeComponentView
            throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}") }
        id = R.id.tvDescription
        val tvDescription = BindViewHelper.bindOptionalView(R.id.tvDescription, view) as LcwTextView?
        if (tvDescription == null) { id = R.id.tvDescription
            throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}") }
        id = R.id.tvTitle
        val tvTitle = BindViewHelper.bindOptionalView(R.id.tvTitle, view) as LcwTextView?
        if (tvTitle == null) { id = R.id.tvTitle
            throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}") }
        id = R.id.tvWhichSize
        val tvWhichSize = BindViewHelper.bindOptionalView(R.id.tvWhichSize, view) as LcwTextView?
        if (tvWhichSize == null) { id = R.id.tvWhichSize
            throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}") }
        // The unchecked cast requires the layout's root to be an LcwConstraintLayout; any other
        // root type throws ClassCastException.
        return StoreStockSizeBinding(
            view as LcwConstraintLayout,
            btn,
            exploreBodyView,
            ivClose,
            lcwStoreGroup,
            sizeComponentView,
            tvDescription,
            tvTitle,
            tvWhichSize
        )
    }
    companion object {
        /**
         * The class has no fields, so every caller can share this one instance.
         */
        val BIND = StoreStockSizeBindFunction()
    }
}
