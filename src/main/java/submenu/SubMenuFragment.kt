package submenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** A category's submenu: its items, each opening a deep link, an item or a deeper submenu. */
class SubMenuFragment : Fragment() {
    val viewModel: SubMenuViewModel by viewModels()
}
