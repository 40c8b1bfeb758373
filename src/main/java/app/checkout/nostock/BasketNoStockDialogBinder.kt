/*
 * Builds the no-stock dialog's view binding from an already inflated view by looking up each
 * required child by ID in a fixed order. Each lookup runs only if the previous one succeeded. The
 * mutable id always holds the ID currently being looked up, so when a lookup returns null, control
 * falls through to the end and that ID's resource name is put into the thrown exception. The
 * companion holds one shared instance for callers that need the function object.
 */
package app.checkout.nostock

import android.view.View
import androidx.constraintlayout.widget.Group
import app.common.findChildViewById
import com.lcw.feature.checkout.presentation.databinding.FragmentBasketNoStockDialogBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

public class BasketNoStockDialogBinder : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards FragmentBasketNoStockDialogBinding {
    override fun invoke(view: View): FragmentBasketNoStockDialogBinding {
        // id is reassigned just before each lookup; if btnContinue itself is missing, id still
        // holds its ID and the error names btnContinue.
        var id = R.id.btnContinue
        val btnContinue = findChildViewById<LcwButtonPrimary>(R.id.btnContinue, view)
        if (btnContinue != null) {
            id = R.id.btnContinueShopping
            val btnContinueShopping = findChildViewById<LcwButtonPrimary>(R.id.btnContinueShopping, view)
            if (btnContinueShopping != null) {
                id = R.id.btnGoToBasketButton
                // btnGoToBasketButton is only checked for presence; the found view is not kept or
                // passed to the binding.
                if (findChildViewById<LcwButtonPrimary>(R.id.btnGoToBasketButton, view) != null) {
                    id = R.id.btnGoToCart
                    val btnGoToCart = findChildViewById<LcwButtonSecondary>(R.id.btnGoToCart, view)
                    if (btnGoToCart != null) {
                        id = R.id.groupStockInfo
                        val groupStockInfo = findChildViewById<Group>(R.id.groupStockInfo, view)
                        if (groupStockInfo != null) {
                            id = R.id.ivClose
                            val ivClose = findChildViewById<LcwImageView>(R.id.ivClose, view)
                            if (ivClose != null) {
                                id = R.id.ivInfo
                                // ivInfo is likewise required to exist but is not stored in the
                                // binding.
                                if (findChildViewById<LcwImageView>(R.id.ivInfo, view) != null) {
                                    id = R.id.llOutOfStock
                                    // llOutOfStock is required to exist but is not stored in the
                                    // binding.
                                    if (findChildViewById<LcwLinearLayout>(R.id.llOutOfStock, view) != null) {
                                        // The root is the passed view itself, cast to
                                        // LcwConstraintLayout; a view of another type makes this
                                        // cast throw ClassCastException instead of the
                                        // missing-view exception.
                                        val root = view as LcwConstraintLayout
                                        id = R.id.rvNoStockBasket
                                        val rvNoStockBasket = findChildViewById<LcwRecyclerView>(R.id.rvNoStockBasket, view)
                                        if (rvNoStockBasket != null) {
                                            id = R.id.tvNoStockDialogMessage
                                            val tvNoStockDialogMessage = findChildViewById<LcwTextView>(R.id.tvNoStockDialogMessage, view)
                                            if (tvNoStockDialogMessage != null) {
                                                id = R.id.tvNoStockDialogTitle
                                                val tvNoStockDialogTitle = findChildViewById<LcwTextView>(R.id.tvNoStockDialogTitle, view)
                                                if (tvNoStockDialogTitle != null) {
                                                    id = R.id.tvNoStockInfo
                                                    val tvNoStockInfo = findChildViewById<LcwTextView>(R.id.tvNoStockInfo, view)
                                                    if (tvNoStockInfo != null) {
                                                        id = R.id.tvNotifyWhenArrived
                                                        val tvNotifyWhenArrived = findChildViewById<LcwTextView>(R.id.tvNotifyWhenArrived, view)
                                                        if (tvNotifyWhenArrived != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the arguments are positional and must stay in the
                                                            // binding constructor's parameter order.
                                                            return FragmentBasketNoStockDialogBinding(
                                                                root, btnContinue, btnContinueShopping, btnGoToCart,
                                                                groupStockInfo, ivClose, rvNoStockBasket,
                                                                tvNoStockDialogMessage, tvNoStockDialogTitle,
                                                                tvNoStockInfo, tvNotifyWhenArrived
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID has no resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public companion object {
        /**
         * The binder keeps no state, so one instance can be shared by every caller.
         */
        public val BINDER: BasketNoStockDialogBinder = BasketNoStockDialogBinder()
    }
}
