package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * The view binding of a row with an icon and a title (item_search_with: a search shortcut, and
 * item_submenu: a submenu category); [variant] names the layout (3 and 4 as MultiTypeAdapter builds them).
 */
class ItemSearchWithBinding(
    private val rootView: LcwConstraintLayout,
    val iconImage: LcwImageView,
    val constraintLayout: LcwConstraintLayout,
    val txtHeader: LcwTextView,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
