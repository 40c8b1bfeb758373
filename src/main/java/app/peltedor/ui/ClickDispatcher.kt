/*
 * Routes a view click to one of many behaviours chosen by kind, casting target and payload to the
 * types that kind expects. Pairing a kind with the wrong objects therefore throws
 * ClassCastException only when the view is clicked. Most kinds hand an item to a listener held by
 * an adapter or view. Others change state directly, such as selection, expansion or a stored like,
 * or build a bottom sheet. Kinds 1, 6, 14 and 16 read bindingAdapterPosition at click time and
 * treat -1 as a holder no longer bound.
 */
package app.peltedor.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import accessible.AccessibleItemHolder
import accessible.AccessibleListAdapter
import app.addressselect.RadioButtonItem
import app.checkout.adapter.CheckoutItemAdapter
import app.message.ui.ShareIconAdapter
import taltatia.SharePlatform
import checkout.notifications.adapter.NotificationsAdapter.NotificationViewHolder
import checkout.notifications.adapter.NotificationsAdapter
import app.precheckout.yearpicker.YearPickerAdapter
import app.store2.StoreActionLambda
import favorites.ui.FavoritesViewModel
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.StoryGroupSponsoredData
import app.peltedor.ui2.BoundMethods
import app.peltedor.ui2.ReelsHeaderView
import app.peltedor.ui2.ReelsSidebarView
import app.ui.spinner.PowerSpinnerAdapter
import app.ui.spinner.SpinnerItemViewHolder as SpinnerViewHolder
import clicks.DialogClickListener
import com.google.android.material.snackbar.Snackbar
import com.lcw.feature.checkout.domain.model.notification.NotificationUiModel
import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import com.belrator.android.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener
import contact.list.ContactListAdapter
import app.dialog.DialogHost
import pelriro.profile.adapter.ProfileAdapter
import pelriro.ui.PelriRoQuestionAdapter
import productui.adapter.SupplierInfoAdapter
import productui.adapter.SupplierInfoViewHolder
import peltedor.productvariant.VariantAdapter as VariantSelector
import peltedor.productvariant.VariantViewHolder
import app.text.StringUtils
import ui.card.CardController
import views.ViewLookup as ViewFinder

class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Any kind outside 0 to 16 falls through to the question-option case at the end.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as FavoritesViewModel).processAction(payload as String)
            1 -> {
                val item = (target as NotificationsAdapter)
                val holder = payload as NotificationViewHolder
                // The position is read at click time, because the item under this holder can
                // change after binding.
                val position = holder.bindingAdapterPosition
                if (position != -1) item.onItemClick.invoke(item.currentList[position])
            }
            // The libraries' own click handlers: the snackbar's action, the balloon's click and its
            // overlay's click.
            2 -> BoundMethods.call(target as Snackbar, Snackbar::class.java, "lambda\$setAction\$0", "(Landroid/view/View\$OnClickListener;Landroid/view/View;)V", arrayOf(payload as View.OnClickListener, v))
            // For both balloon kinds the receiver is null, and the listener, balloon and view are
            // passed in the order the descriptor lists them.
            3 -> BoundMethods.call(null, Balloon::class.java, "setOnBalloonClickListener\$lambda\$47", "(Lcom/skydoves/balloon/OnBalloonClickListener;Lcom/skydoves/balloon/Balloon;Landroid/view/View;)V", arrayOf(target as OnBalloonClickListener, payload as Balloon, v))
            4 -> BoundMethods.call(null, Balloon::class.java, "setOnBalloonOverlayClickListener\$lambda\$51", "(Lcom/skydoves/balloon/OnBalloonOverlayClickListener;Lcom/skydoves/balloon/Balloon;Landroid/view/View;)V", arrayOf(target as OnBalloonOverlayClickListener, payload as Balloon, v))
            5 -> {
                val adapter = target as ProfileAdapter
                val model = payload as ProfileUiModel
                // The profile model was fixed when the listener was made, so no adapter position
                // is consulted.
                adapter.listener.invoke(model)
            }
            6 -> {
                val viewHolder = target as SpinnerViewHolder
                val adapter = payload as PowerSpinnerAdapter
                val position = viewHolder.bindingAdapterPosition
                // -1 means the holder is no longer bound to a position
                if (position != -1) {
                    // Selection is only attempted while the holder still maps to a row.
                    adapter.selectItem(position)
                }
            }
            7 -> {
                val adapter = target as ContactListAdapter
                val model = payload as ContactFormFileUiModel
                adapter.listener.invoke(model)
            }
            8 -> {
                val item = (target) as NotificationUiModel
                val handler = payload as CardController
                // Nothing happens when deepLinks is null or both of its strings are blank.
                item.deepLinks?.let { deepLinks ->
                    (deepLinks.uri.takeIf { !StringUtils.isBlankText(it) }
                        ?: deepLinks.url.takeIf { !StringUtils.isBlankText(it) })?.let {
                        // The uri wins when it is not blank; for example, a blank uri with a
                        // non-blank url sends the url. The listener itself is optional.
                        handler.listener?.invoke(it)
                    }
                }
            }
            // Both the year picker and the share icons (next kind) forward the payload straight to
            // a listener on the adapter.
            9 -> (target as YearPickerAdapter).clickListener.invoke(payload as YearSelectionUiModel)
            10 -> (target as ShareIconAdapter).secondaryResolver.invoke(payload as SharePlatform)
            11 -> {
                val headerView = target as ReelsHeaderView
                val sponsoredData = payload as StoryGroupSponsoredData
                val context = headerView.holder.context
                val config = headerView.config
                // Builds a sponsored-info bottom sheet themed from the header and filled from the
                // sponsored data.
                val dialog = DialogHost(context, R.style.PeltedorSponsoredSheetTheme)
                val sheetView = LayoutInflater.from(context)
                    .inflate(R.layout.st_sponsored_bottom_sheet, null, false)
                // Tracks the id of the first view that cannot be found in the sheet layout
                var missingId = R.id.closeImageView
                // The views are looked up in a fixed order: close, description, separator, space,
                // title. Each hit advances missingId to the next one, so a failure names the first
                // absent view. For example, if close is found but description is not, the message
                // names descTextView.
                val closeView = ViewFinder.findChildById(R.id.closeImageView, sheetView) as AppCompatImageView?
                if (closeView != null) {
                    missingId = R.id.descTextView
                    val descView = ViewFinder.findChildById(R.id.descTextView, sheetView) as AppCompatTextView?
                    if (descView != null) {
                        missingId = R.id.separator
                        // The separator and the space are only checked for presence; neither is
                        // used afterwards.
                        if (ViewFinder.findChildById(R.id.separator, sheetView) != null) {
                            missingId = R.id.spaceView
                            if (ViewFinder.findChildById(R.id.spaceView, sheetView) != null) {
                                missingId = R.id.titleTextView
                                val titleView =
                                    ViewFinder.findChildById(R.id.titleTextView, sheetView) as AppCompatTextView?
                                if (titleView != null) {
                                    // The content is set only after all five views were found, so
                                    // a partly matching layout never reaches the dialog.
                                    dialog.setContentView(sheetView as ConstraintLayout)
                                    titleView.typeface = config.story.interactiveTypeface
                                    titleView.text = sponsoredData.tag
                                    descView.typeface = config.story.interactiveTypeface
                                    descView.text = sponsoredData.description
                                    // The close view gets a DialogClickListener built from this
                                    // dialog and the kind 6.
                                    closeView.setOnClickListener(DialogClickListener(dialog, 6))
                                    dialog.show()
                                    // Returning here skips the throw below, which is reached only
                                    // when a lookup failed.
                                    return
                                }
                            }
                        }
                    }
                }
                // The message uses the resource name of the missing id rather than its number.
                throw NullPointerException(
                    "Missing required view with ID: " + sheetView.resources.getResourceName(missingId)
                )
            }
            12 -> {
                val sidebar = target as ReelsSidebarView
                // The lazy preferences are only resolved when the new like state is written below.
                val lazyPreferences = sidebar.lazyState
                val storyGroupItem = payload as StoryGroupItem
                val storyGroupId = storyGroupItem.groupId

                val likeIcon = sidebar.binding.likeIcon

                // A liked icon shrinks and fades to nothing; an unliked or unknown one pops from 0
                // through 1.2 to 1 and fades in. All three animations last 400 ms and run
                // together.
                likeIcon.apply {
                    // Scale Animation (Bounce Effect)
                    val scaleX = ObjectAnimator.ofFloat(
                        likeIcon,
                        "scaleX",
                        *if (sidebar.isLiked == true) floatArrayOf(1f, 0f) else floatArrayOf(0f, 1.2f, 1f)
                    )
                    scaleX.duration = 400
                    scaleX.interpolator = DecelerateInterpolator()

                    val scaleY = ObjectAnimator.ofFloat(
                        likeIcon,
                        "scaleY",
                        *if (sidebar.isLiked == true) floatArrayOf(1f, 0f) else floatArrayOf(0f, 1.2f, 1f)
                    )
                    scaleY.duration = 400
                    scaleY.interpolator = DecelerateInterpolator()

                    // Fade the like icon out or in
                    val fadeOut = ObjectAnimator.ofFloat(
                        likeIcon,
                        "alpha",
                        *if (sidebar.isLiked == true) floatArrayOf(1f, 0f) else floatArrayOf(0f, 1f)
                    )
                    fadeOut.duration = 400

                    // Animation Set
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(scaleX, scaleY, fadeOut)
                    animatorSet.start()

                    // The preference keyed by group id stores the new state.
                    // SharedPreferences.apply writes in the background, so the call does not block
                    // the click.
                    if (sidebar.isLiked == true) {
                        lazyPreferences.value.edit().apply {
                            putBoolean(storyGroupId, false)
                            apply()
                        }
                        sidebar.isLiked = false
                    } else {
                        lazyPreferences.value.edit().apply {
                            putBoolean(storyGroupId, true)
                            apply()
                        }
                        // onLike fires only when the state was still null, never when going from
                        // false back to true.
                        if (sidebar.isLiked == null) {
                            sidebar.onLike.invoke()
                        }
                        sidebar.isLiked = true
                    }
                }
            }
            13 -> {
                val selector = target as VariantSelector
                val holder = payload as VariantViewHolder
                // While clickEnabled is false the click is ignored entirely.
                if (selector.clickEnabled) {
                    val position = holder.bindingAdapterPosition
                    // The holder position is stored as the selection without a -1 check, and the
                    // bound variant item is handed to the optional callback.
                    selector.selectedIndex = position
                    selector.onVariantSelection?.invoke(holder.binding.variantItem)
                }
            }
            14 -> {
                val holder = target as SupplierInfoViewHolder
                val adapter = payload as SupplierInfoAdapter
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    val item = adapter.currentList[position] as SupplierDescriptionUiModel
                    val keys = adapter.expandedKeys
                    val key = item.supplierName
                    // Expansion is keyed by supplierName, so items that share a name share one
                    // expanded state.
                    if (keys.contains(key)) keys.remove(key) else keys.add(key)
                    // The row is rebound so that its holder redraws in the new expanded or
                    // collapsed state.
                    adapter.notifyItemChanged(position)
                }
            }
            15 -> {
                val adapter = target as CheckoutItemAdapter
                val clickedItem = payload as RadioButtonItem
                // Rebuilds every row with only the clicked id checked. For example, with ids a, b
                // and c and b clicked, only b ends up checked.
                val updated = adapter.currentList.map { it as RadioButtonItem }.map { existing ->
                    RadioButtonItem.withChecked(existing, existing.id == clickedItem.id)
                }
                // A new list is submitted rather than changing the old items, so the adapter can
                // diff the two.
                adapter.submitList(updated)

                val actionLambda = adapter.callback as StoreActionLambda
                // The callback is cast to StoreActionLambda, so any other callback type fails here
                // after the list was already updated.
                actionLambda.invoke(clickedItem)
            }
            16 -> {
                val adapter = target as AccessibleListAdapter
                val position =  payload as AccessibleItemHolder
                val index = position.bindingAdapterPosition
                // The listener is optional; the item comes from the adapter's items at the
                // holder's current index.
                if (index != -1) adapter.listener?.invoke(adapter.items[index])
            }
            else -> {
                val adapter = target as PelriRoQuestionAdapter
                val optionUiModel = payload as BaseQuestionOptionUiModel
                // Passes the adapter's span count along with the option.
                adapter.likeListener.invoke(optionUiModel, adapter.spanCount)
            }
        }
    }
}
