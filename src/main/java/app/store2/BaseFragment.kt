package app.store2

import androidx.fragment.app.Fragment
import com.belrator.android.R

/**
 * The store stock list page's base: the page's layout picked by its index (0, the store list).
 */
open class BaseFragment(type: Int) : Fragment(layoutOf(type)) {
    companion object {
        fun layoutOf(type: Int): Int = when (type) {
            0 -> R.layout.fragment_store_list
            else -> throw IllegalArgumentException("no layout for index $type")
        }
    }
}
