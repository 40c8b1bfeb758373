/*
 * Turns each HomeNavigation effect into one UI action on the home fragment: navigating through the
 * navigator, showing a dialog or bottom sheet, launching a coroutine in the given scope, or
 * revealing a hidden view.
 */
package app.home

import android.os.Bundle
import app.consent.AppConsentBottomSheetFragment
import app.ixvitec.DataSharingDialogFragment
import app.common3.BranchingSuspendLambda
import app.navigation.Navigator
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigationEffectCollector(private val fragment: HomeFragment, private val scope: CoroutineScope) {

    suspend fun collect(effect: HomeNavigation) {
        when (effect) {
            is NavigateToSearch -> {
                Navigator.navigateTo(fragment.navigator, fragment.navController, ScreenDestination.Search())
            }
            is ShowForceUpdate -> {
                val downloadUrl = effect.downloadUrl
                val bundle = Bundle()
                val forceUpdateDialogFragment = ForceUpdateDialogFragment()
                // The dialog reads its download link from the FORCE_UPDATE_URL argument, and the
                // arguments are attached before show so they are present when the dialog is
                // created.
                bundle.putString("FORCE_UPDATE_URL", downloadUrl)
                forceUpdateDialogFragment.arguments = bundle
                val activity = fragment.activity
                // With no attached activity there is no fragment manager to show on, and the
                // dialog is skipped without any error.
                if (activity != null) {
                    forceUpdateDialogFragment.show(activity.supportFragmentManager, "DialogFragment")
                }
            }
            ShowAppConsent -> {
                val appConsentBottomSheetFragment = AppConsentBottomSheetFragment()
                // Non-cancelable, so a back press or an outside tap cannot dismiss the consent
                // sheet.
                appConsentBottomSheetFragment.isCancelable = false
                appConsentBottomSheetFragment.show(fragment.childFragmentManager, "AppConsentBottomSheet")
            }
            LaunchHomeTask -> {
                // Runs the home task in the supplied scope, so collect returns without waiting for
                // the task to finish.
                scope.launch(block = BranchingSuspendLambda(fragment, null, 15) as suspend CoroutineScope.() -> Unit)
            }
            ShowHiddenView -> {
                // 0 is View.VISIBLE.
                fragment.binding.hiddenView.setVisibility(0)
            }
            // NoNavigation leaves the screen unchanged.
            NoNavigation -> {}
            NavigateToAccount -> (fragment.navigator as AppNavigator).navigate(fragment.navController, ScreenDestination.Account)
            is ShowIxviTec -> DataSharingDialogFragment().show(fragment.childFragmentManager, "IxviTecDialog")
        }
    }
}
