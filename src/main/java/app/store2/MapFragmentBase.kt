package app.store2

import androidx.fragment.app.Fragment
import com.belrator.android.R

/**
 * The store stock map page's base: the page's layout picked by its index (1, the store map).
 */
open class MapFragmentBase(type: Int) : Fragment(layoutOf(type)) {
    companion object {
        fun layoutOf(type: Int): Int = when (type) {
            1 -> R.layout.fragment_store_map
            else -> throw IllegalArgumentException("no layout for index $type")
        }
    }
}
