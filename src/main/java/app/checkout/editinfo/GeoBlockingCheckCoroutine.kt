/*
 * Runs one loading step of the edit-user-info screen on the given view model, chosen by loadType:
 * a reset event, a MasterPass request, collecting user info, or the geo-blocking load. Results go
 * through StateUpdateCoroutine, which writes them into the view model's state or events.
 */
package app.checkout.editinfo

import androidx.lifecycle.viewModelScope
import app.masterpass.otp.SuspendTask
import kotlinx.coroutines.flow.launchIn

internal class GeoBlockingCheckCoroutine(private val editUserInfoViewModel: EditUserInfoViewModel, private val loadType: Int) {

    suspend fun run() {
        when (loadType) {
            0 -> editUserInfoViewModel.eventChannel.send(ResetCallback)
            // A successful result goes to StateUpdateCoroutine type 2, which falls to its else
            // branch and casts it to MasterPassGeneralAccountUIModel.
            1 -> editUserInfoViewModel.requestFlow(SuspendTask(editUserInfoViewModel, null, 6))
                .onSuccess { StateUpdateCoroutine(editUserInfoViewModel, 2, it).run() }
                .launchIn(editUserInfoViewModel.viewModelScope)
            2 -> editUserInfoViewModel.collectUserInfo()
            else -> {
                editUserInfoViewModel.updateGeoBlockingState()
                val countryCodeJob = editUserInfoViewModel.loadContent(GeoBlockingLoader(editUserInfoViewModel, 1))
                // join() makes the type 1 update write the user's phone and area code before the
                // type 0 match reads them.
                countryCodeJob.flowFromJob { result -> StateUpdateCoroutine(editUserInfoViewModel, 1, result).run() }.launchIn(editUserInfoViewModel.viewModelScope).join()
                // geo phone numbers are only loaded once the user info is in and the toggle is on
                if (editUserInfoViewModel.toggleManager.isFlagEnabled("isGeoBlockingEnabled")) {
                    val fenriLixListJob = editUserInfoViewModel.loadContent(GeoBlockingLoader(editUserInfoViewModel, 0))
                    // This flow is not joined, so run() returns while the phone list may still be
                    // loading.
                    fenriLixListJob.flowFromJob { result -> StateUpdateCoroutine(editUserInfoViewModel, 0, result).run() }.launchIn(editUserInfoViewModel.viewModelScope)
                }
            }
        }
    }
}
