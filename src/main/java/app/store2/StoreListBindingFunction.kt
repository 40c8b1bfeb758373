/*
 * Builds a FragmentStoreListBinding from an inflated root view and serves as the binder passed to
 * viewBinding in StoreListFragment. It looks up four views in turn: the empty-state group, the
 * store list, the empty-state description and the title. It stops at the first one missing and
 * throws NullPointerException naming that view's resource. Only the root, the group and the list
 * go into the binding; the description and title are checked for presence only, and the root must
 * be an LcwConstraintLayout or the cast throws.
 */
package app.store2

import android.view.View
import androidx.constraintlayout.widget.Group
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import databinding.FragmentStoreListBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewLookup as ViewFinder

class StoreListBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        var view = p1 as View
        var id = R.id.emptyStateGroup
        var group = ViewFinder.findViewByIdRecursive(id, view) as Group?
        if (group != null) {
            id = R.id.rvStoreList
            var recyclerView = ViewFinder.findViewByIdRecursive(id, view) as LcwRecyclerView?
            if (recyclerView != null) {
                id = R.id.tvEmptyStateDescription
                var description = ViewFinder.findViewByIdRecursive(id, view) as LcwTextView?
                if (description != null) {
                    var titleId = R.id.tvEmptyStateTitle
                    var title = ViewFinder.findViewByIdRecursive(titleId, view) as LcwTextView?
                    if (title != null) {
                        return FragmentStoreListBinding(view as LcwConstraintLayout, group, recyclerView)
                    }

                    var resources = view.resources
                    var resourceName = resources.getResourceName(titleId)
                    // The missing title is named through titleId, since id still holds the
                    // description id here.
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }

                var resources = view.resources
                // id was last reassigned to the description id, so the message names the
                // description.
                var resourceName = resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            var resources = view.resources
            // id holds the list id here, so the message names the store list.
            var resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        var resources = view.resources
        // id still holds the group id, so the message names the empty-state group.
        var resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        /**
         * Single shared instance whose arity, owner, name and signature describe a reference to
         * FragmentStoreListBinding.bind.
         */
        @JvmField
        val INSTANCE = StoreListBindingFunction(1, FragmentStoreListBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/lcw/feature/precheckout/presentation/databinding/FragmentStoreListBinding;", 0)
    }
}
