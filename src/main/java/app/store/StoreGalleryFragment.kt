package app.store

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.util.viewBinding
import com.belrator.android.R

/** The store's picture pager (app.dispatch7.DispatchTask kind 8 sizes it to its current page). */
class StoreGalleryFragment : Fragment(R.layout.fragment_store_gallery) {
    val binding: FragmentStoreGalleryBinding by viewBinding(FragmentStoreGalleryBinding::bind)

    /** Whether the page's view exists, so its binding can be read. */
    fun isViewAvailable(): Boolean = view != null
}

/** View binding of layout/fragment_store_gallery.xml. */
class FragmentStoreGalleryBinding(private val rootView: View, val viewPager: ViewPager2) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentStoreGalleryBinding =
            FragmentStoreGalleryBinding(view, ViewCompat.requireViewById(view, R.id.viewPager))
    }
}
