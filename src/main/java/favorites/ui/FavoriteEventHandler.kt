/*
 * Turns each FavoriteAction effect from the view model into UI work on FavoritesFragment: popups,
 * bottom sheets, a scroll to the top of the list, or navigation through the injected AppNavigator.
 * Every popup is a PopupDialogFragment configured by a PopupDialogArgs placed in its arguments
 * under "POPUP_DIALOG_ARGS" and shown on the fragment's child manager with the tag "PopupDialog".
 * The delete popup closes a loop: its positive button calls onDeleteConfirmed, which sends
 * ConfirmDeletePopUpClick back to the view model. A navigateToDestination overload opens a
 * destination on a back stack that is first cut down to the graph's start.
 */
package favorites.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.navigation2.AppNavigator
import app.cart.AddToCartBottomSheetFragment
import lottie.listener.PopupDialogFragment
import product.sheet.SimilarProductFragment as SimilarProductListBottomSheet
import app.dispatch5.FeatureFactory
import app.quicklook.QuickLookFragment
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R

/**
 * Called from the fragment's collector of favoriteViewEffectFlow, so it runs on the main thread
 * and only while the view is at least STARTED.
 */
internal fun FavoritesFragment.handleFavoriteEvent(event: FavoriteAction) {
    when (event) {
        is OpenQuickLookFragment -> QuickLookFragment.newQuickLookFragmentWithDefaults(
            quickLookProduct = event.quickLookUiModel,
            headerTitle = event.headerTitle
        ).show(childFragmentManager, "QuickLookFragment")

        is OpenInfoDialog -> {
            PopupDialogFragment().apply {
                // The config travels in the fragment arguments, so it is kept if the dialog is
                // recreated; all four popups here use this same key.
                arguments = bundleOf(
                    "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                        description = event.text,
                        positiveButtonText = this@handleFavoriteEvent.stringResourceManager.getString(R.string.okey),
                        image = R.drawable.ic_pop_up_black_warning,
                        secondaryStartImage = null
                    )
                )
                // Empty callbacks: pressing OK or dismissing the popup sends nothing to the view
                // model.
                positiveCallback = {}
                dismissCallback = {}
                // The qualified receiver is needed because inside apply, this is the dialog, whose
                // own child manager would be the wrong host.
                show(this@handleFavoriteEvent.childFragmentManager, "PopupDialog")
            }
        }

        is OpenSharedUrlBottomSheet -> FeatureFactory.instance.newShareFragment(
            event.favoriteListUrl,
            event.encodedShareUrl,
            event.title
        ).show(childFragmentManager, "FavoriteFragment")

        is OpenSearchCharacterLimitPopup -> {
            PopupDialogFragment().apply {
                arguments = bundleOf(
                    "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                        description = event.description,
                        positiveButtonText = event.positiveButtonText,
                        image = R.drawable.ic_pop_up_no_search_result,
                        secondaryStartImage = null
                    )
                )
                // The positive and third buttons both close the popup.
                positiveCallback = { dismiss() }
                thirdCallback = { dismiss() }
                show(this@handleFavoriteEvent.childFragmentManager, "PopupDialog")
            }
        }

        is OpenNoFoundSearchPopup -> {
            PopupDialogFragment().apply {
                arguments = bundleOf(
                    "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                        title = event.title,
                        description = event.description,
                        positiveButtonText = event.positiveButtonText,
                        image = R.drawable.ic_pop_up_no_search_result,
                        secondaryStartImage = null
                    )
                )
                // No callbacks are set here, unlike the other popups, so its button reaches
                // nothing in the view model.
                show(this@handleFavoriteEvent.childFragmentManager, "PopupDialog")
            }
        }

        is RevertFavoriteStatusAction -> {
            // Resets the last-seen widget's heart at event.position to whatever
            // productCardListener currently reports for event.optionId.
            binding.lastSeenWidget.updateFavoriteStatus(
                event.position,
                productCardListener.isFavoriteById(event.optionId)
            )
        }

        is OpenSimilarProductListBottomSheet -> {
            // Shown on parentFragmentManager, unlike the other sheets. The fragment's
            // "SIMILAR_PRODUCT_LIST_RESULT" listener is registered on that same manager, so
            // results set there reach it.
            SimilarProductListBottomSheet.create(
                customItemListName = event.customItemListName,
                productList = event.productList
            ).show(parentFragmentManager, "SimilarProductListBottomSheet")
        }

        is OpenDeleteFavoritesPopUp -> {
            PopupDialogFragment().apply {
                arguments = bundleOf(
                    "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                        description = event.description,
                        subDescription = event.negativeButtonText,
                        positiveButtonText = event.positiveButtonText,
                        image = R.drawable.ic_pop_up_black_warning,
                        secondaryStartImage = null
                    )
                )
                // Only the positive button is wired, and it forwards event.item through
                // onDeleteConfirmed; negativeButtonText is only displayed, as the sub-description.
                positiveCallback = { onDeleteConfirmed(event) }
                show(this@handleFavoriteEvent.childFragmentManager, "PopupDialog")
            }
        }

        is ScrollToTop -> {
            // The safe call makes this a no-op while the list has no layout manager.
            binding.favoritesList.layoutManager?.scrollToPosition(0)
        }

        is OpenProductDetailAction -> navigator.navigate(
            navController,
            ScreenDestination.ProductDetail(event.modelId, event.optionId, false)
        )
        is OpenVelneRioAction -> navigator.navigate(
            navController,
            ScreenDestination.VelneRio(event.modelId, event.optionId, false)
        )
        is NavigateToEditFavorite -> navigator.navigate(navController, ScreenDestination.EditFavorite)
        is NavigateUp -> navigator.navigateUp(navController)
        is NavigateToHome -> navigator.navigateToTopLevel(
            navController = navController,
            destination = ScreenDestination.Home
        )
        is NavigateToAuthAction -> navigator.navigateToDestination(
            navController = navController,
            destination = ScreenDestination.Auth(null, false, true),
            clearBackStack = true
        )
        is ShowAddToCart -> {
            AddToCartBottomSheetFragment.newAddToBasketSheet(
                event.slideBasketUiModel,
                event.lastUpdatedPrice,
                null,
                null
            ).also {
                it.pendingListener = AddToCartListener(this)
                it.show(
                    childFragmentManager,
                    "AddToCartBottomSheetFragment"
                )
            }
        }
    }
}

/** The delete popup's confirm: the card's favourite is removed. */
internal fun FavoritesFragment.onDeleteConfirmed(event: OpenDeleteFavoritesPopUp) {
    // Goes through onEvent, the same entry that DeleteFavoriteClick uses, so the delete request
    // and its confirmation reach the view model by one path.
    viewModel.onEvent(ConfirmDeletePopUpClick(event.item))
}

/** Opens [destination]; with [clearBackStack] the back stack is first closed down to the graph's start screen. */
internal fun AppNavigator.navigateToDestination(navController: NavController, destination: ScreenDestination, clearBackStack: Boolean) {
    // With inclusive false, the start destination itself stays. For example, with Home > Favorites
    // on the stack and clearBackStack true, Favorites is popped and Auth then opens above Home.
    if (clearBackStack) navController.popBackStack(navController.graph.startDestinationId, false)
    // Resolves to the two-argument navigateToDestination, not this three-argument function, so
    // there is no recursion.
    navigateToDestination(navController, destination)
}
