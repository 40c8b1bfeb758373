package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.google.android.material.card.MaterialCardView

/** View binding of layout/item_main_app_banner.xml: one app of the super-app sheet. */
class ItemMainAppBannerBinding(
    private val rootView: View,
    val itemInnerCard: MaterialCardView,
    val itemImage: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemMainAppBannerBinding {
            val view = inflater.inflate(R.layout.item_main_app_banner, parent, attachToParent)
            return ItemMainAppBannerBinding(view, view.findViewById<MaterialCardView>(R.id.itemInnerCard)!!, view.findViewById<ImageView>(R.id.itemImage)!!)
        }
    }
}
