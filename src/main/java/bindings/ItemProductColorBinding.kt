package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/** The view binding of item_product_color: a color's image, its selection mark and its border. */
class ItemProductColorBinding(
    private val rootView: LcwConstraintLayout,
    val ivColorImage: LcwImageView,
    val ivSelectedColor: LcwImageView,
    val ivSelectedColorBorder: LcwImageView,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
