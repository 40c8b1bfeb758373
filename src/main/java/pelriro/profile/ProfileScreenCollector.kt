package pelriro.profile

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.image6.loadImage
import app.profile.ProfileEditDialogFragment
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.CoroutineScope
import pelriro.profile.adapter.ProfileAdapter

/**
 * The stylist profile screen's collectors (PelriRoCollector blocks 0 and 1): kind 0 shows each
 * state of the view model on the screen, any other kind carries out its effects: the profile
 * editor opened as a dialog, or the outfit combines of a profile.
 */
class ProfileScreenCollector(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: PelriRoProfileFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        if (kind == 0) {
            viewModel.uiState.collect { state -> show(state) }
        } else {
            viewModel.eventFlow.collect { effect ->
                when (effect) {
                    is ShowEditDialog -> ProfileEditDialogFragment().apply {
                        arguments = bundleOf(
                            ProfileEditDialogFragment.KEY_PROFILE to effect.profile,
                            ProfileEditDialogFragment.PROFILE_POSITION_KEY to effect.position,
                            ProfileEditDialogFragment.IS_PROFILE_FROM_CREATE to effect.isFromCreateProfile,
                        )
                    }.show(fragment.childFragmentManager, ProfileEditDialogFragment.FRAGMENT_RESULT_KEY)

                    is NavigateToCombine -> {
                        // The combines screen reads the profile from the temp store.
                        viewModel.tempStore.data["DS_PROFILE"] = effect.profile
                        fragment.navigator.navigateTo(fragment.findNavController(), ScreenDestination.PelriRoOutfitCombines)
                    }
                }
            }
        }
    }

    private fun show(state: ViewState) = with(fragment.binding) {
        imageViewBanner.loadImage(state.elsivaBannerUrl)
        tvHeaderTitle?.text = state.pageTitle
        textViewQuestion?.text = state.questionTitle
        textViewMaxProfileInformation?.text = state.maxProfileInformationText
        textViewMaxProfileInformation?.visibility = if (state.isMaxProfileCount) View.VISIBLE else View.GONE
        buttonCreate.text = state.createNewProfileButtonTitle
        buttonCreate.isEnabled = state.isButtonCreateEnabled
        buttonCreate.visibility = if (state.isCreateButtonVisible) View.VISIBLE else View.GONE
        newProfileTextUnderline.text = state.createNewProfileText
        newProfileTextUnderline.visibility = if (state.isCreateNewProfileTextVisible) View.VISIBLE else View.GONE
        (fragment.adapter as ProfileAdapter).submitList(state.profiles)
    }
}
