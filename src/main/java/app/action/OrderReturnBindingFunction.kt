/*
 * Builds a FragmentOrderReturnBinding from an inflated root view by looking up each required child
 * by id in a fixed order. Every lookup is nested in the previous one's success, so the first id
 * found missing is recorded and the rest are skipped. When all are present the binding is
 * returned; otherwise the recorded id is turned into its resource name and a NullPointerException
 * is thrown. The shared BIND instance is the one callers are meant to use.
 */
package app.action

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.spans.SpanUtils
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderReturnBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.progressbutton.LcwProgressButton
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

class OrderReturnBindingFunction(arity: Int,
                                 owner: Class<*>, name: String, signature: String, flags: Int) : Function1<View, FragmentOrderReturnBinding> {
    override fun invoke(p0: View): FragmentOrderReturnBinding {
        // Id of the first required view that is missing.
        val i: Int
        // The nullable cast keeps a missing view as null, but a view of another type under this id
        // throws ClassCastException instead of reaching the missing-view error.
        val lcwProgressButton = SpanUtils.findViewByIdRecursive<View>(R.id.btnNextReturnOption, p0) as LcwProgressButton?
        if (lcwProgressButton == null) {
            i = R.id.btnNextReturnOption
        } else {
            val constraintLayout = SpanUtils.findViewByIdRecursive<View>(R.id.clInvoiceErrorMessage, p0) as ConstraintLayout?
            if (constraintLayout == null) {
                i = R.id.clInvoiceErrorMessage
            } else {
                // This card and the warning icon below must be present, yet the binding
                // constructor does not receive them.
                val lcwCardView = SpanUtils.findViewByIdRecursive<View>(R.id.cvGoToReturnSelection, p0) as LcwCardView?
                if (lcwCardView == null) {
                    i = R.id.cvGoToReturnSelection
                } else {
                    val headerComponentView = SpanUtils.findViewByIdRecursive<View>(R.id.headerComponentView, p0) as HeaderComponentView?
                    if (headerComponentView == null) {
                        i = R.id.headerComponentView
                    } else {
                        val lcwImageView = SpanUtils.findViewByIdRecursive<View>(R.id.icWarning, p0) as LcwImageView?
                        if (lcwImageView == null) {
                            i = R.id.icWarning
                        } else {
                            val lcwRecyclerView = SpanUtils.findViewByIdRecursive<View>(R.id.rvProduct, p0) as LcwRecyclerView?
                            if (lcwRecyclerView == null) {
                                i = R.id.rvProduct
                            } else {
                                val lcwSlideDownMessageView = SpanUtils.findViewByIdRecursive<View>(R.id.slideDownMessageView, p0) as LcwSlideDownMessageView?
                                if (lcwSlideDownMessageView == null) {
                                    i = R.id.slideDownMessageView
                                } else {
                                    val lcwTextView = SpanUtils.findViewByIdRecursive<View>(R.id.tvNoOrderReturn, p0) as LcwTextView?
                                    if (lcwTextView == null) {
                                        i = R.id.tvNoOrderReturn
                                    } else {
                                        val lcwTextView2 = SpanUtils.findViewByIdRecursive<View>(R.id.tvWarning, p0) as LcwTextView?
                                        if (lcwTextView2 == null) {
                                            i = R.id.tvWarning
                                        } else {
                                            // The root itself must be an LcwConstraintLayout,
                                            // otherwise this cast throws ClassCastException after
                                            // all nine children were found.
                                            return FragmentOrderReturnBinding(p0 as LcwConstraintLayout, lcwProgressButton,
                                                    constraintLayout, headerComponentView,
                                                    lcwRecyclerView, lcwSlideDownMessageView, lcwTextView,
                                                    lcwTextView2)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so a missing tvWarning is
        // reported with its package and id type rather than the bare number.
        val resourceName = p0.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val BIND: OrderReturnBindingFunction = OrderReturnBindingFunction(
            1,
            FragmentOrderReturnBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lcw/feature/checkout/presentation/databinding/FragmentOrderReturnBinding;",
            0
        )
    }
}
