package app.binding2

import android.view.View
import android.widget.ImageButton
import androidx.viewbinding.ViewBinding
import app.outfit.OutfitCombinesBindingFunction
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_outfit_combines.xml (app.outfit.OutfitCombinesBindingFunction
 * builds it, in this order), with the names app.outfit.OutfitCombinesFragment reads it by.
 */
class FragmentOutfitCombinesBinding(
    private val rootView: LcwConstraintLayout,
    val imageViewCategorySearch: LcwImageView,
    val imageViewGoToTop: ImageButton,
    val imageViewToolbarBack: LcwImageView,
    val recyclerViewOutfits: LcwRecyclerView,
    val textViewToolbarTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val recyclerView: LcwRecyclerView get() = recyclerViewOutfits

    /** The go-to-top button: shown while the list can scroll up. */
    val saveButton: ImageButton get() = imageViewGoToTop

    /** The toolbar's end icon, that closes the screen's activity. */
    val cancelButton: LcwImageView get() = imageViewCategorySearch
    val backButton: LcwImageView get() = imageViewToolbarBack

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentOutfitCombinesBinding = OutfitCombinesBindingFunction.BINDING(view)
    }
}
