/*
 * Turns an inflated fragment root view into a FragmentProductReturnExchangeBinding by finding five
 * required child views by ID. It extends FunctionReferenceImpl, so the shared INSTANCE can be
 * passed wherever a function from View to binding is expected, and it describes itself as a bind
 * method on the binding class. Lookups run in a fixed order and stop at the first view that is
 * absent.
 */
package returnexchange

import android.view.View
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.binding2.FragmentProductReturnExchangeBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewLookup as ViewBindingUtils

class ProductReturnExchangeBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (View) -> Any? {

    override fun invoke(view: View): FragmentProductReturnExchangeBinding {
        // missingId moves forward before each lookup. If tvCargo is absent after the header and
        // the list were found, for example, the error names tvCargo's resource.
        var missingId = R.id.headerComponentView
        val headerComponentView =
            ViewBindingUtils.findChildViewById(R.id.headerComponentView, view) as HeaderComponentView?
        if (headerComponentView != null) {
            missingId = R.id.rvReturnable
            val rvReturnable = ViewBindingUtils.findChildViewById(R.id.rvReturnable, view) as LcwRecyclerView?
            if (rvReturnable != null) {
                missingId = R.id.tvCargo
                val tvCargo = ViewBindingUtils.findChildViewById(R.id.tvCargo, view) as LcwTextView?
                if (tvCargo != null) {
                    missingId = R.id.tvReturnAndChange
                    val tvReturnAndChange =
                        ViewBindingUtils.findChildViewById(R.id.tvReturnAndChange, view) as LcwTextView?
                    if (tvReturnAndChange != null) {
                        missingId = R.id.tvReturnable
                        val tvReturnable = ViewBindingUtils.findChildViewById(R.id.tvReturnable, view) as LcwTextView?
                        if (tvReturnable != null) {
                            // The root view itself is cast to LcwConstraintLayout, so a root of
                            // any other type throws ClassCastException instead of the missing-view
                            // error.
                            return FragmentProductReturnExchangeBinding(
                                headerComponentView,
                                view as LcwConstraintLayout,
                                rvReturnable,
                                tvCargo,
                                tvReturnAndChange,
                                tvReturnable,
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Arity 1 matches the single View parameter. The signature string is the JVM descriptor of
         * a bind method that takes a View and returns the binding.
         */
        @JvmField
        val INSTANCE = ProductReturnExchangeBinder(
            1,
            FragmentProductReturnExchangeBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lapp/binding2/FragmentProductReturnExchangeBinding;",
            0,
        )
    }
}
