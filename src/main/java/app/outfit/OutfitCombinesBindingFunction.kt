/*
 * Resolves the five required children of the outfit combines screen one by one. Each lookup is
 * nested inside the previous success, and the root is wrapped into a
 * FragmentOutfitCombinesBinding. The mutable id tracks the view being looked up, so the thrown
 * message names the first one that was not found. The shared companion instance is used as the
 * view-to-binding function.
 */
package app.outfit

import android.view.View
import android.widget.ImageButton
import views.ViewLookup
import app.binding2.FragmentOutfitCombinesBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Binds the outfit combines layout; throws if a required child view is missing.
 */
internal class OutfitCombinesBindingFunction : (View) -> FragmentOutfitCombinesBinding {
    override fun invoke(view: View): FragmentOutfitCombinesBinding {
        // If the category search image is absent, the code skips straight to the throw with this
        // id still set.
        var id = R.id.image_view_category_search
        val imageViewCategorySearch = ViewLookup.findChildViewById(R.id.image_view_category_search, view) as LcwImageView?
        if (imageViewCategorySearch != null) {
            id = R.id.image_view_go_to_top
            // The go-to-top control is cast to the platform ImageButton, unlike the other
            // children. A view of another type here throws ClassCastException.
            val imageViewGoToTop = ViewLookup.findChildViewById(R.id.image_view_go_to_top, view) as ImageButton?
            if (imageViewGoToTop != null) {
                id = R.id.image_view_toolbar_back
                val imageViewToolbarBack = ViewLookup.findChildViewById(R.id.image_view_toolbar_back, view) as LcwImageView?
                if (imageViewToolbarBack != null) {
                    id = R.id.recycler_view_outfits
                    // The recycler view is only bound here; it receives no adapter or layout
                    // manager in this code.
                    val recyclerViewOutfits = ViewLookup.findChildViewById(R.id.recycler_view_outfits, view) as LcwRecyclerView?
                    if (recyclerViewOutfits != null) {
                        id = R.id.text_view_toolbar_title
                        val textViewToolbarTitle = ViewLookup.findChildViewById(R.id.text_view_toolbar_title, view) as LcwTextView?
                        if (textViewToolbarTitle != null) {
                            // The root must be an LcwConstraintLayout, or the cast throws before
                            // the binding is created.
                            return FragmentOutfitCombinesBinding(
                                view as LcwConstraintLayout,
                                imageViewCategorySearch,
                                imageViewGoToTop,
                                imageViewToolbarBack,
                                recyclerViewOutfits,
                                textViewToolbarTitle
                            )
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null. For example, a missing toolbar title
        // leaves id at R.id.text_view_toolbar_title, and getResourceName yields its
        // package:type/entry name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * The function holds no state, so one instance is reused for every binding call.
         */
        val BINDING = OutfitCombinesBindingFunction()
    }
}
