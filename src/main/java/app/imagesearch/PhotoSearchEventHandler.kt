/*
 * Turns view-model events for the photo search screen into UI work on the owning fragment. It
 * shows the no-result and clarification dialogs, swaps the live camera for a still preview, and
 * navigates to product selection or a web view bottom sheet. Dialog buttons and the clickable text
 * span are wired to PhotoSearchActionHandler actions, each built with this same fragment.
 */
package app.imagesearch

import android.view.View
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.feature.widget.spannablepopup.SpannablePopupArgs
import com.lcw.navigation.ScreenDestination
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import com.belrator.android.R
import lottie.listener.PopupDialogFragment
import garmerix.GarmeRixDialogFragment

class PhotoSearchEventHandler(private val fragment: PhotoSearchFragment) {

    /**
     * Any event type not matched below is ignored.
     */
    suspend fun handle(event: Listener) {
        when (event) {
            is NoResultDialogState -> {
                val popupDialog = PopupDialogFragment().apply {
                    args = PopupDialogArgs(
                        description = event.dialogDescription,
                        positiveButtonText = event.dialogPositiveText,
                        negativeButtonText = event.dialogNegativeText,
                        image = R.drawable.ic_pop_up_no_search_result,
                        secondaryStartImage = null
                    )
                    // Both callbacks are given the fragment, so the popup's buttons act on the
                    // screen that showed it.
                    positiveCallback = PhotoSearchActionHandler.ClearImageSearchPopupPositiveAction(fragment)
                    negativeCallback = PhotoSearchActionHandler.ClearImageSearchPopupNegativeAction(fragment)
                }
                val fragmentManager = fragment.childFragmentManager
                // The dialog is built on every event but shown only when no fragment with the
                // PopupDialog tag is attached, so a repeated event does not add a second popup
                // over a shown one.
                if (fragmentManager.findFragmentByTag("PopupDialog") == null) {
                    popupDialog.show(fragmentManager, "PopupDialog")
                }
            }

            is ShowClarificationDialog -> {
                // Only dialogDescriptionPart inside the title is colored and clickable, and a
                // click on it runs the clarification link action; the sub-description has no
                // spans.
                val clarificationPopup = GarmeRixDialogFragment().apply {
                    popupArgs = SpannablePopupArgs(
                        title = SpannableTextUiModel2(
                            fullText = event.dialogDescription,
                            partsOfText = listOf(
                                SpannablePartTextUiModel(
                                    partOfText = event.dialogDescriptionPart,
                                    spannedColor = R.color.lcw_25282b,
                                    onClick = PhotoSearchActionHandler.PhotoSearchClarificationLinkAction(
                                        fragment
                                    )
                                )
                            )
                        ),
                        description = SpannableTextUiModel2(
                            fullText = event.dialogSubDescription,
                            partsOfText = emptyList()
                        ),
                        negativeButtonText = event.dialogNegativeText,
                        positiveButtonText = event.dialogPositiveText

                    )
                    positiveClickListener = PhotoSearchActionHandler.PhotoSearchClarificationPositiveAction(fragment)
                    negativeClickListener = PhotoSearchActionHandler.PhotoSearchClarificationNegativeAction(fragment)
                }
                val fragmentManager = fragment.childFragmentManager
                // This dialog uses its own tag, so it can appear while a no-result popup is
                // attached, but it is skipped while an earlier clarification dialog is still
                // attached.
                if (fragmentManager.findFragmentByTag("GarmeRix") == null) {
                    clarificationPopup.show(
                        fragmentManager,
                        "GarmeRix"
                    )
                }
            }

            is ScaledImageState -> {
                // Hides the live camera and shows the received bitmap; the fragment's openCamera
                // reverses these two visibility changes.
                with(fragment) {
                    binding.cameraLayout.visibility = View.GONE
                    binding.previewView.visibility = View.VISIBLE
                    binding.previewView.setImageBitmap(event.bitmap)
                }
            }

            is OpenSelectProduct -> {
                // fromGallery is named but fileName is passed by position, so it must line up with
                // SelectProduct's second parameter.
                fragment.navigator.navigateTo(
                    destination = ScreenDestination.SelectProduct(
                        fromGallery = event.fromGallery,
                        event.fileName
                    ),
                    navController = fragment.analyticsComponent
                )
            }

            is OpenClarificationBottomSheet -> {
                // Opens the bottom sheet with the event's title, using the fragment's
                // analyticsComponent as navController as in the branch above.
                fragment.navigator.navigateTo(
                    destination = ScreenDestination.WebViewBottomSheet(event.title),
                    navController = fragment.analyticsComponent
                )
            }
        }
    }
}
