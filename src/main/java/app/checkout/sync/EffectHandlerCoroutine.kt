/*
 * Turns each evaluation effect into navigation or a dialog on the fragment's child fragment
 * manager. Effects that navigate go through the fragment's navigator with
 * analyticsScreenComponent, and the camera and success destinations are first passed through
 * b_2.f. The remaining effects show a dialog fragment or a web view bottom sheet.
 */
package app.checkout.sync

import androidx.core.os.bundleOf
import com.google.android.play.core.appupdate.b_2
import com.lcw.feature.shared.config.domain.model.AppUrlsUiModel
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import app.galbevel.GalbeVelDialogFragment
import lottie.listener.PopupDialogFragment

internal suspend fun ProductEvaluationFragment.effectHandlerCoroutine(eff: EvaluationEffect) {
    when (eff) {
        is CameraEffect -> {
            // The camera effect and NavigateEvaluationCameraEvent lead to the same camera route by
            // the same call.
            navigator.navigateToRoute(
                analyticsScreenComponent,
                b_2.f(ScreenDestination.EvaluationCamera)
            )
        }

        is EvaluationSuccessEffect -> {
            // Unlike the camera routes, the success screen is reached with popThenNavigate rather
            // than navigateToRoute.
            navigator.popThenNavigate(
                analyticsScreenComponent,
                b_2.f(ScreenDestination.ProductEvaluationSuccess)
            )
        }

        is GalbeVelEffect -> {
            GalbeVelDialogFragment().show(childFragmentManager, "GalbeVelBottomSheet")
        }

        is BigPhotoWarningEffect -> {
            // The popup's texts come from the fragment's stringResourceManager and are handed over
            // in its arguments under the "POPUP_DIALOG_ARGS" key.
            PopupDialogFragment().apply {
                arguments = bundleOf(
                    "POPUP_DIALOG_ARGS" to
                        PopupDialogArgs(
                            description = this@effectHandlerCoroutine.stringResourceManager.getString(R.string.bigPhotoWarning),
                            negativeButtonText =
                                this@effectHandlerCoroutine.stringResourceManager.getString(
                                    R.string.reload
                                ),
                            subDescription =
                                this@effectHandlerCoroutine.stringResourceManager.getString(
                                    R.string.giveUp
                                ),
                            topImage = R.drawable.ic_pop_up_black_warning,
                            secondaryStartImage = null,
                        )
                )
                // Dismissing the popup calls the fragment's performOnCameraResult, while the
                // positive button only dismisses the popup.
                dismissCallback = this@effectHandlerCoroutine::performOnCameraResult
                positiveCallback = { this.dismiss() }
            }.show(childFragmentManager, "PopupDialog")
        }
        is NavigateEvaluationCameraEvent -> {
            navigator.navigateToRoute(
                analyticsScreenComponent,
                b_2.f(ScreenDestination.EvaluationCamera)
            )
        }

        is NavigateToWebView -> {
            // The cast throws ClassCastException if the config manager returns anything other than
            // AppUrlsUiModel, and the sheet's title comes from the effect itself.
            navigator.navigate(
                analyticsScreenComponent,
                ScreenDestination.WebViewBottomSheet(
                    url = (configManager.getAppUrls() as AppUrlsUiModel).clarificationUrl,
                    title = eff.title
                )
            )
        }
    }
}
