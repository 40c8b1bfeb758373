package databinding

import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView

/**
 * View binding of layout/fragment_store_list.xml (the store stock list page, app.store2.StoreListFragment;
 * StoreListBindingFunction builds it): the empty state's group and the stores' list.
 */
class FragmentStoreListBinding(
    private val rootView: LcwConstraintLayout,
    val group: Group,
    val recyclerView: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
