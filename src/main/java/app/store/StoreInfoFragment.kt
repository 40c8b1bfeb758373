package app.store

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util.viewBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R

/** The store info page: its card (app.dispatch7.DispatchTask kind 7 hides it once it has faded out). */
class StoreInfoFragment : Fragment(R.layout.fragment_store_info) {
    val binding: FragmentStoreInfoBinding by viewBinding(FragmentStoreInfoBinding::bind)
}

/** View binding of layout/fragment_store_info.xml. */
class FragmentStoreInfoBinding(private val rootView: View, val clStoreInfo: LcwConstraintLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentStoreInfoBinding =
            FragmentStoreInfoBinding(view, ViewCompat.requireViewById(view, R.id.clStoreInfo))
    }
}
