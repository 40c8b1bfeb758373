/*
 * Turns an inflated money-screen layout into a FragmentLcwMoneyBinding by looking up each required
 * child view in a fixed order. Before each lookup the code stores its id in missingId, and it
 * nests the next lookup inside the null check. Control therefore reaches the constructor only when
 * all eighteen lookups succeed. The first null falls out of the nesting to code that reports the
 * id still held in missingId. Five of the lookups only prove that the view exists, and their views
 * are not passed on.
 */
package app.detail

import android.view.View
import views.ViewLookup
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.FragmentLcwMoneyBinding

/**
 * Implements the function type (View) -> FragmentLcwMoneyBinding, so an instance can be handed to
 * code that expects a plain binding lambda and can be called as bindFunction(view).
 */
class BriroDexBindingFunction : (View) -> FragmentLcwMoneyBinding {
    /**
     * The view passed in must be the layout's root. It is cast to LcwConstraintLayout for the
     * binding, so a root of any other type throws ClassCastException, and only after every lookup
     * has passed.
     */
    override fun invoke(view: View): FragmentLcwMoneyBinding {
        // missingId always names the lookup in progress. It starts at the first id, so a null here
        // reports clAvailableBalanceCard.
        var missingId = R.id.clAvailableBalanceCard
        val clAvailableBalanceCard = ViewLookup.find(R.id.clAvailableBalanceCard, view) as LcwConstraintLayout?
        if (clAvailableBalanceCard != null) {
            // From here on the pattern repeats: set missingId, look up, test for null. If
            // clBriroDexCard is absent, missingId stays R.id.clBriroDexCard and the exception
            // names it.
            missingId = R.id.clBriroDexCard
            // clBriroDexCard must exist but is not stored, so the binding has no argument for it.
            if ((ViewLookup.find(R.id.clBriroDexCard, view) as LcwConstraintLayout?) != null) {
                missingId = R.id.clRefundMoneyCard
                val clRefundMoneyCard = ViewLookup.find(R.id.clRefundMoneyCard, view) as LcwConstraintLayout?
                if (clRefundMoneyCard != null) {
                    missingId = R.id.headerComponentView
                    val headerComponentView = ViewLookup.find(R.id.headerComponentView, view) as HeaderComponentView?
                    if (headerComponentView != null) {
                        missingId = R.id.ivAvailableBalance
                        // This lookup and the next three image lookups are presence checks only;
                        // none of these image views reaches the binding.
                        if ((ViewLookup.find(R.id.ivAvailableBalance, view) as LcwImageView?) != null) {
                            missingId = R.id.ivInfo
                            if ((ViewLookup.find(R.id.ivInfo, view) as LcwImageView?) != null) {
                                missingId = R.id.ivBriroDex
                                if ((ViewLookup.find(R.id.ivBriroDex, view) as LcwImageView?) != null) {
                                    missingId = R.id.ivRefundMoney
                                    if ((ViewLookup.find(R.id.ivRefundMoney, view) as LcwImageView?) != null) {
                                        missingId = R.id.llAccountInfoWithMoney
                                        val llAccountInfoWithMoney = ViewLookup.find(R.id.llAccountInfoWithMoney, view) as LcwLinearLayout?
                                        if (llAccountInfoWithMoney != null) {
                                            missingId = R.id.rvBriroDexList
                                            val rvBriroDexList = ViewLookup.find(R.id.rvBriroDexList, view) as LcwRecyclerView?
                                            if (rvBriroDexList != null) {
                                                missingId = R.id.tvAccountInfoWithMoney
                                                val tvAccountInfoWithMoney = ViewLookup.find(R.id.tvAccountInfoWithMoney, view) as LcwTextView?
                                                if (tvAccountInfoWithMoney != null) {
                                                    missingId = R.id.tvAvailableBalanceLabelText
                                                    val tvAvailableBalanceLabel = ViewLookup.find(R.id.tvAvailableBalanceLabelText, view) as LcwTextView?
                                                    if (tvAvailableBalanceLabel != null) {
                                                        missingId = R.id.tvAvailableBalanceValueText
                                                        val tvAvailableBalanceValue = ViewLookup.find(R.id.tvAvailableBalanceValueText, view) as LcwTextView?
                                                        if (tvAvailableBalanceValue != null) {
                                                            missingId = R.id.tvBriroDexLabelText
                                                            val tvBriroDexLabel = ViewLookup.find(R.id.tvBriroDexLabelText, view) as LcwTextView?
                                                            if (tvBriroDexLabel != null) {
                                                                missingId = R.id.tvBriroDexValueText
                                                                val tvBriroDexValue = ViewLookup.find(R.id.tvBriroDexValueText, view) as LcwTextView?
                                                                if (tvBriroDexValue != null) {
                                                                    missingId = R.id.tvRefundMoneyLabelText
                                                                    val tvRefundMoneyLabel = ViewLookup.find(R.id.tvRefundMoneyLabelText, view) as LcwTextView?
                                                                    if (tvRefundMoneyLabel != null) {
                                                                        missingId = R.id.tvRefundMoneyValueText
                                                                        val tvRefundMoneyValue = ViewLookup.find(R.id.tvRefundMoneyValueText, view) as LcwTextView?
                                                                        if (tvRefundMoneyValue != null) {
                                                                            missingId = R.id.tvTransferButton
                                                                            val tvTransferButton = ViewLookup.find(R.id.tvTransferButton, view) as LcwTextView?
                                                                            if (tvTransferButton != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null. The root plus thirteen children are
                                                                                // passed by position, so their order must match the
                                                                                // order of the binding constructor's parameters.
                                                                                return FragmentLcwMoneyBinding(
                                                                                    view as LcwConstraintLayout,
                                                                                    clAvailableBalanceCard,
                                                                                    clRefundMoneyCard,
                                                                                    headerComponentView,
                                                                                    llAccountInfoWithMoney,
                                                                                    rvBriroDexList,
                                                                                    tvAccountInfoWithMoney,
                                                                                    tvAvailableBalanceLabel,
                                                                                    tvAvailableBalanceValue,
                                                                                    tvBriroDexLabel,
                                                                                    tvBriroDexValue,
                                                                                    tvRefundMoneyLabel,
                                                                                    tvRefundMoneyValue,
                                                                                    tvTransferButton,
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
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup. getResourceName turns the int id into its
        // package:type/entry name; for example, a missing ivInfo yields a message ending in that
        // id's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        // A missing view is reported by throwing rather than by returning null, so callers never
        // receive a partly filled binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * One shared instance. The class has no fields, so each call depends only on the view it is
     * given.
     */
    companion object {
        val bindFunction: BriroDexBindingFunction = BriroDexBindingFunction()
    }
}
