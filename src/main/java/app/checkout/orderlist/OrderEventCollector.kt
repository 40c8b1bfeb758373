/*
 * Turns each one-off view event from the order list's view model into an action on the owning
 * fragment, such as a view update, a dialog, a clipboard copy or a navigation. The fragment
 * collects the view model's event flow in its view lifecycle scope and passes each item to
 * collect, so every branch can reach the fragment's binding and child fragment manager. The sort
 * sheet sends the user's choices back through the view model's onAction.
 */
package app.checkout.orderlist

import android.view.View
import androidx.core.os.bundleOf
import app.codec.DefaultMediaCallbacks
import app.codec2.IntParser
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.feature.component.selection.model.SelectionUiModel
import com.lcw.feature.component.selection.model.SelectionListUiModel as SelectionItemUiModel
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import lottie.listener.PopupDialogFragment
import routes.routeOf
import com.belrator.android.R

class OrderEventCollector(private val fragment: OrderListFragment) {

    suspend fun collect(event: ViewEvent) {

        when (event) {
            is OnFilterClickFail -> {
                fragment.binding.quickFilterView.apply {
                    // The quick filter view is given both the old and the new position to refresh.
                    refreshItems(event.oldPosition, event.newPosition)

                }

            }
            is CopyOrderNumber -> {
                fragment.binding.sliderDownMessageView.apply {
                    IntParser.copyToClipboard(context, event.orderNo)
                    // The view is made visible before showMessage receives it as its target.
                    visibility = View.VISIBLE
                    SliderDownMessageView.showMessage(this, event.orderMessage)
                }
            }
            is ShowSortBottomSheet -> {
                // orEmpty turns a null sortFilterKey into an empty String, so selectedKey always
                // gets a String.
                val dialog =
                    DefaultMediaCallbacks.newSelectionSheet(
                        SelectionUiModel(
                            selectedKey = event.sortFilterKey.orEmpty(),
                            selectionList = event.sortList as List<SelectionItemUiModel>,
                            title = event.selectionTitle,
                            apply = event.selectionApply,
                            cancel = event.selectionCancel
                        )
                    ).apply {
                        // Each item change sends OnSortSelected with that item's key at once, and
                        // Apply sends OnFilterApplyClick separately. Cancel and dismissal both
                        // send OnDismissSortFragmentClick, so the view model cannot tell them
                        // apart.
                        listener = object : SelectionItemListener {
                            override fun onSelectionItemChanged(item: SelectionItemUiModel) {
                                fragment.viewModel.onAction(OnSortSelected(item.key))
                            }

                            override fun onClickApply() {
                                fragment.viewModel.onAction(OnFilterApplyClick)
                            }

                            override fun onClickCancel() {
                                fragment.viewModel.onAction(OnDismissSortFragmentClick)
                            }

                            override fun onDismiss() {
                                fragment.viewModel.onAction(OnDismissSortFragmentClick)
                            }

                        }
                    }
                // Showing the sheet on the child fragment manager ties it to this fragment.
                dialog.show(
                    fragment.childFragmentManager,
                    "SelectionBottomSheetFragment"
                )
            }
            is ClearSearchFocus -> {
                fragment.binding.searchInput.clearFocus()
            }
            is ShowPopUpDialog -> {
                // The arguments go under the POPUP_DIALOG_ARGS key with a fixed drawable, and this
                // popup shares POPUP_DIALOG_TAG with the order history popup.
                PopupDialogFragment().apply {
                    arguments = bundleOf(
                        "POPUP_DIALOG_ARGS" to PopupDialogArgs(description = event.characterWarnText,
                            positiveButtonText = event.positiveButtonText,
                            image = R.drawable.ic_pop_up_no_search_result,
                            secondaryStartImage = null)
                    )
                    // Inside apply, dismiss() belongs to this popup, so the callback closes the
                    // popup itself.
                    dismissCallback = { dismiss() }
                }.show(fragment.childFragmentManager, OrderListFragment.POPUP_DIALOG_TAG)
            }
            is NavigateToOrderDetail -> {
                fragment.navigator.navigate(
                    navController = fragment.navController,
                    destination = ScreenDestination.OrderDetail(event.orderNumber, null, null, true)
                )
            }
            is NavigateToHome -> {
                // This cast throws ClassCastException unless the fragment's navigator is an
                // AppNavigator.
                val navigator = fragment.navigator as com.lcw.navigation.AppNavigator
                val navController = fragment.navController
                
                // Resolve the Home route string and navigate to it
                val routeString = routeOf(com.lcw.navigation.ScreenDestination.Home)
                navigator.navigateIfDifferent(navController, routeString, false)
            }
            is GoBack -> {
                val navigator = fragment.navigator as com.lcw.navigation.AppNavigator
                val navController = fragment.navController
                // Goes up from the fragment's NavController, using the same AppNavigator cast as
                // the Home branch.
                navigator.navigateUp(navController)
            }
            is ShowOrderHistoryPopup -> {
                // The title, text, button text and icon URL go in as plain bundle keys.
                OrderHistoryPopupDialog().apply {
                    arguments = bundleOf(
                        "title" to event.title,
                        "description" to event.text,
                        "primaryButton" to event.buttonText,
                        "iconUrl" to event.iconUrl
                    )
                }.show(fragment.childFragmentManager, OrderListFragment.POPUP_DIALOG_TAG)
            }
        }

    }

}
