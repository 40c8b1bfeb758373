/*
 * Builds a FragmentEditFavoriteBinding from an already inflated root view. Each required id is
 * looked up under rootView through ViewLookup.findViewByIdRecursive, cast to its widget type and
 * checked for null, in a fixed order. The first missing view stops the build with a
 * NullPointerException naming its resource, and later ids are not examined. Eight found views
 * become binding fields, while bottomBar, viewSelectionBorder and viewTitleBorder are only
 * required to exist.
 */
package editfavorite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.precheckout.presentation.databinding.FragmentEditFavoriteBinding
import com.google.android.material.appbar.AppBarLayout
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import views.ViewLookup

/**
 * Being a (View) -> FragmentEditFavoriteBinding function, the object can be passed wherever such a
 * factory is expected.
 */
object EditFavoriteBinder : (View) -> FragmentEditFavoriteBinding {

    /**
     * rootView must already hold every id below and must itself be an LcwConstraintLayout, or the
     * call throws.
     */
    override fun invoke(rootView: View): FragmentEditFavoriteBinding {

        val id = com.belrator.android.R.id.bottomBar

        // bottomBar is only checked for presence, but the nullable cast still throws
        // ClassCastException if a view with this id has another type.
        if ((ViewLookup.findViewByIdRecursive(id, rootView) as AppBarLayout?) == null) {
            // getResourceName puts the full resource name of the id into the message, so the
            // missing view can be told apart from the others.
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id)}"
            )
        }

        val id1 = com.belrator.android.R.id.btnAddToCollection

        // The `as T?` cast gives null only when no view is found; a found view of another widget
        // type throws ClassCastException instead.
        val btnAddToCollection = ViewLookup.findViewByIdRecursive(id1, rootView) as LcwButtonSecondary?

        if (btnAddToCollection == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id1)}"
            )
        }

        val id2 = com.belrator.android.R.id.btnDelete

        val btnDelete = ViewLookup.findViewByIdRecursive(id2, rootView) as LcwButtonPrimary?

        if (btnDelete == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id2)}"
            )
        }

        val id3 = com.belrator.android.R.id.cbAllSelect

        val cbAllSelect = ViewLookup.findViewByIdRecursive(id3, rootView) as LcwCheckBox?

        if (cbAllSelect == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id3)}"
            )
        }

        val id4 = com.belrator.android.R.id.ivCloseIcon

        val ivCloseIcon = ViewLookup.findViewByIdRecursive(id4, rootView) as LcwImageView?

        if (ivCloseIcon == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id4)}"
            )
        }

        val id5 = com.belrator.android.R.id.rvProductList

        val rvProductList = ViewLookup.findViewByIdRecursive(id5, rootView) as RecyclerView?

        if (rvProductList == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id5)}"
            )
        }

        val id6 = com.belrator.android.R.id.tvDeselectAll

        val tvDeselectAll = ViewLookup.findViewByIdRecursive(id6, rootView) as LcwTextView?

        if (tvDeselectAll == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id6)}"
            )
        }

        val id7 = com.belrator.android.R.id.tvProductCount

        val tvProductCount = ViewLookup.findViewByIdRecursive(id7, rootView) as LcwTextView?

        if (tvProductCount == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id7)}"
            )
        }

        val id8 = com.belrator.android.R.id.tvTitle

        val tvTitle = ViewLookup.findViewByIdRecursive(id8, rootView) as LcwTextView?

        if (tvTitle == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id8)}"
            )
        }

        val id9 = com.belrator.android.R.id.viewSelectionBorder

        // Like bottomBar, this border view must exist but is not kept in the binding.
        if ((ViewLookup.findViewByIdRecursive(id9, rootView) as LcwView?) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id9)}"
            )
        }

        val id10 = com.belrator.android.R.id.viewTitleBorder

        // The second presence-only check; it also does not reach the binding.
        if ((ViewLookup.findViewByIdRecursive(id10, rootView) as LcwView?) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id10)}"
            )
        }

        // The root cast is not nullable, so a root of another type fails with ClassCastException
        // only after all lookups have passed.
        return FragmentEditFavoriteBinding(
            root = rootView as LcwConstraintLayout,
            btnAddToCollection = btnAddToCollection,
            btnDelete = btnDelete,
            cbAllSelect = cbAllSelect,
            ivCloseIcon = ivCloseIcon,
            rvProductList = rvProductList,
            tvDeselectAll = tvDeselectAll,
            tvProductCount = tvProductCount,
            tvTitle = tvTitle,
        )
    }
}
