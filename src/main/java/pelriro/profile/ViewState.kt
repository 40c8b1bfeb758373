package pelriro.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

/**
 * Only selectedProfile has a default; every other flag and display string must be supplied. Data
 * class equality makes identical states compare equal.
 */
data class ViewState(
    val profiles: List<ProfileUiModel>,
    val selectedProfile: ProfileUiModel? = null,
    val elsivaBannerUrl: String?,
    val isSingleProfile: Boolean,
    val profileMaxCount: Int,
    val isMaxProfileCount : Boolean,
    val isCreateEnabled: Boolean,
    val isCreateButtonVisible: Boolean,
    val questionTitle: String,
    val maxProfileInformationText: String,
    val createNewProfileButtonTitle: String,
    val createNewProfileText: String,
    val pageTitle: String,
    val myself: String,
    val personalProfile: String,
    val createYourProfile: String,
    val startToCreateProfile: String,
    val isCreateNewProfileTextVisible : Boolean,
    val isButtonCreateEnabled : Boolean,
)
