/*
 * Bundles four unrelated deferred actions behind one no-argument function, picks the branch by
 * caseId and casts the untyped payload, owner and callback to what that branch needs. Branch 0
 * adds a full-size product layer over a reels group view, and branch 1 detaches two listeners from
 * a Compose view. Branch 2 resolves the home view model, and any other value shows a copied notice
 * on a text view. A caseId that does not match the given arguments fails at the first cast with a
 * ClassCastException.
 */
package app.peltedor.ui2

import app.home.ActionDispatcher
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import app.checkout.ui3.DispatchLambda
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.home.HomeFragment
import di.obtainViewModel
import di.scopeOf
import home.HomeViewModel
import localization.localizedString
import app.peltedor.model.ProductLayerItem
import app.peltedor.model.StoryLayerItem
import owners.ViewModelOwnerHolder
import productview.ProductLayerView
import sharesheet.ShareSheet
import app.dispatch7.DispatchTask

class FeedViewFactory(private val payload: Any, private val owner: Any, private val callback: Any?, private val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                payload as PeltedorReelsGroupView
                owner as StoryLayerItem
                callback as ProductLayerItem
                // The product layer's cart button reuses CartButtonAction with case 1, so a tap
                // there goes to the cart branch rather than to checkout.
                val productLayerView = ProductLayerView(
                    context = payload.context,
                    config = payload.config,
                    productLayerItem = callback,
                    productCartAction = CartButtonAction(payload, owner, 1),
                    onDismiss = GroupViewCallback(payload, 13)
                )
                payload.addView(
                    productLayerView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                // Posted so it runs later from the view's message queue after addView has
                // returned, not inside this call.
                productLayerView.post(DispatchTask(productLayerView, 29))
                return Unit
            }
            1 -> {
                payload as AbstractComposeView
                payload.removeOnAttachStateChangeListener(owner as View.OnAttachStateChangeListener)
                payload.removePoolingContainerListener(callback as PoolingContainerListener)
                return Unit
            }
            2 -> {
                payload as HomeFragment
                owner as ViewModelOwnerHolder
                callback as ActionDispatcher
                val viewModelStore = owner.storeOwner.viewModelStore
                val defaultViewModelCreationExtras = payload.defaultViewModelCreationExtras
                // The store comes from the holder's store owner while the creation extras come
                // from the fragment, and the dispatcher is passed as the final argument.
                return obtainViewModel(
                    HomeViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    null,
                    scopeOf(payload),
                    callback
                )
            }
            else -> {
                payload as TextView
                payload.setText(
                    localizedString(
                        (owner as ShareSheet).config,
                        R.string.st_share_sheet_copied_text
                    )
                )
                payload.setTextColor(Color.parseColor("#01EA85"))
                ShareSheet.scheduleAction(payload, DispatchLambda(callback as DispatchLambda, 24))
                return Unit
            }
        }
    }
}
