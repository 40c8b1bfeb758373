/*
 * Builds a PersonalizationHeaderBinding from an inflated layout by looking up the header and
 * component views by ID. If a view is not found, it throws a NullPointerException that names the
 * resource of the first ID it could not find.
 */
package app.productdetail

import android.view.View
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R.id as ViewIds
import app.text.spans.SpanUtils
import viewbinding.PersonalizationHeaderBinding

object SimilarProductsBinder {
    fun bind(root: View): PersonalizationHeaderBinding {
        // Holds the ID currently being sought. The error therefore names the header ID when the
        // header is absent, and names the component ID only after the header was found.
        var missingId = ViewIds.headerComponentView
        val headerComponentView =
            SpanUtils.findViewByIdRecursive(ViewIds.headerComponentView, root) as HeaderComponentView?
        if (headerComponentView != null) {
            missingId = ViewIds.zentaRoComponent
            val zentaRoComponent =
                SpanUtils.findViewByIdRecursive(ViewIds.zentaRoComponent, root)
                    as ZentaRoComponentView?
            if (zentaRoComponent != null) {
                // The root is cast to LcwConstraintLayout, which throws ClassCastException if it
                // is another view type.
                return PersonalizationHeaderBinding(
                    root as LcwConstraintLayout,
                    headerComponentView,
                    zentaRoComponent,
                )
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
