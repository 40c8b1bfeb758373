/*
 * Immutable snapshot of everything the profile screen draws: the profile list and the selection,
 * the banner URL, the limit and create-button flags, and every label text. A secondary constructor
 * maps the view model's differently named fields onto these and fills in the values that its form
 * does not supply.
 */
package pelriro.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

/**
 * When built directly, every field except selectedProfile must be given. Through the secondary
 * constructor, isSingleProfile comes from the list size, so one profile gives true while zero or
 * two give false. In that path elsivaBannerUrl becomes null, profileMaxCount 0 and
 * isMaxProfileCount false. isPreconditionsEnabled feeds both isCreateEnabled and
 * isButtonCreateEnabled, so the two can differ only when the primary constructor is used.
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
) {
    /**
     * The view model's form: its texts under its own names, mapped onto the ones the screen reads
     * (header to question title, limit message to the max-profile text, and so on). The index and
     * the go-to, temperature and tuning flags are not kept, since no screen reads them.
     */
    constructor(
        profiles: List<ProfileUiModel>,
        selectedProfile: ProfileUiModel?,
        isGoToProfile: Boolean,
        selectedProfileIndex: Int,
        isExpandable: Boolean,
        isDefaultProfileExist: Boolean,
        isPreconditionsEnabled: Boolean,
        headerText: String,
        profileLimitMessage: String,
        editProfileMessage: String,
        deleteProfileMessage: String,
        elsivaProfile: String,
        goToProfile: String,
        personalProfile: String,
        createProfile: String,
        askProfile: String,
        isTemperatureVisible: Boolean,
        isTuningVisible: Boolean,
    ) : this(
        profiles = profiles,
        selectedProfile = selectedProfile,
        elsivaBannerUrl = null,
        isSingleProfile = profiles.size == 1,
        profileMaxCount = 0,
        isMaxProfileCount = false,
        isCreateEnabled = isPreconditionsEnabled,
        isCreateButtonVisible = isDefaultProfileExist,
        questionTitle = headerText,
        maxProfileInformationText = profileLimitMessage,
        createNewProfileButtonTitle = editProfileMessage,
        createNewProfileText = deleteProfileMessage,
        pageTitle = elsivaProfile,
        myself = goToProfile,
        personalProfile = personalProfile,
        createYourProfile = createProfile,
        startToCreateProfile = askProfile,
        isCreateNewProfileTextVisible = isExpandable,
        isButtonCreateEnabled = isPreconditionsEnabled,
    )
}
