/*
 * Keeps the profile screen's ViewState in a mutable state flow seeded with localized texts, and
 * republishes it as uiState, shared eagerly in viewModelScope from that first value. One-shot
 * events go through a buffered channel read as eventFlow. onAction routes each screen action:
 * screen start and profile updates call deleteProfile, which runs loadContent; selection runs the
 * shopper-profile use case on its own dispatcher; and edit or create requests open the editor in a
 * launched coroutine.
 */
package pelriro.profile

import androidx.lifecycle.viewModelScope
import base.PaymentFailedEvent
import blocks.MultiActionSuspendLambda
import app.checkout.flows.MultiStepSuspendLambda
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.belrator.android.R
import ui.loading.LoadingViewModel as BaseViewModel
import app.pelriro.usecase.PelriRoUseCases as DependencyContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.quicklook.MultiSuspendLambda
import loading.LoadingType
import app.checkout.address3.RemoteOperation
import search.StringResourceHolder as ResourcesHolder
import api.ApiFailure
import app.checkoutstate.CheckoutSavedState as TempStore
import app.locale.LocalizedStrings as StringResourceManager
import app.media.decode.TaskInvoker
import app.flow.FlowBuilders
import vw0.k_2
import pelriro.profile.UiState as PelriRoState

class PelriRoViewModel(
    val dependencies: DependencyContainer,
    val resourcesHolder: ResourcesHolder,
    val tempStore: TempStore,
    val stringResourceManager: StringResourceManager
) : BaseViewModel() {

    // Mutable UI state
    val mutableUiState: MutableStateFlow<ViewState>

    /**
     * Must stay above uiState: initializers run top to bottom, and uiState reads
     * mutableUiState.value, which would not yet be assigned if this block moved below it.
     */
    init {
        // Texts come from the resources holder's manager
        val strings = resourcesHolder.stringResources as StringResourceManager
        mutableUiState = MutableStateFlow(
            ViewState(
                profiles = emptyList(),
                selectedProfile = null,
                isGoToProfile = false,
                selectedProfileIndex = 0,
                isExpandable = false,
                isDefaultProfileExist = true,
                isPreconditionsEnabled = true,
                headerText = strings.getString(R.string.ds_profile_question_text),
                profileLimitMessage = strings.getString(R.string.max_profile_added),
                editProfileMessage = strings.getString(R.string.createNewProfile),
                deleteProfileMessage = strings.getString(R.string.createNewProfile),
                elsivaProfile = strings.getString(R.string.elsiva),
                goToProfile = strings.getString(R.string.myself),
                personalProfile = strings.getString(R.string.personalProfile),
                createProfile = strings.getString(R.string.createYourProfile),
                askProfile = strings.getString(R.string.startToCreateProfile),
                isTemperatureVisible = false,
                isTuningVisible = false
            )
        )
    }

    // StateFlow
    val uiState: StateFlow<ViewState> = mutableUiState.onStart(MultiActionSuspendLambda(this, null, 2)).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableUiState.value
    )

    init {
        // The created flow is not kept
        MutableStateFlow(PelriRoState())
    }

    // Events Channel
    val events5 = Channel<Any>(Channel.BUFFERED)

    // Events Flow
    val eventFlow = events5.receiveAsFlow()

    /**
     * Runs for both ScreenStartAction and OnProfileUpdated, so the same handleState call and load
     * happen on first show and after an update; the flow is collected in viewModelScope and stops
     * when the view model is cleared.
     */
    fun deleteProfile() {
        handleState(ApiFailure(true))
        loadContent(LoadingType.Default, TaskInvoker(this, 23))
            .launchIn(viewModelScope)
    }

    /**
     * Selects Profile
     *
     * @param model The selected profile model.
     */
    fun selectProfile(model: ProfileUiModel?) {
        val useCase = dependencies.getRelevantProductsByShopperProfile
        // A null model does not skip the request; it is sent with an empty hash.
        val hash = model?.hash ?: ""
        val operation = RemoteOperation(useCase, hash, null, 21)
        // flowOn moves the upstream request onto the use case's dispatcher while collection stays
        // in viewModelScope; the cast fails if that dispatcher is of another type.
        val flow = k_2(operation).flowOn(useCase.dispatcher as CoroutineDispatcher)
        // The handler block receives the selected model, and each selection starts a new
        // collection; earlier ones are not cancelled here.
        FlowBuilders.withHandler(PaymentFailedEvent(this, model, null, 18), flow)
            .launchIn(viewModelScope)
    }

    /**
     * Handles user actions from the PelriRo screen.
     *
     * @param action The action to be processed.
     */
    fun onAction(action: PelriRoAction) {
        when (action) {
            is ScreenStartAction -> deleteProfile()
            is OnProfileSelected -> selectProfile(action.profile)
            is OnEditProfileClicked -> openProfileEditor(action.profileUiModel, action.position, false)
            is AddProfileAction -> {
                // Worked case: with exactly one profile, Add selects it and requests its relevant
                // products instead of opening the editor; with zero profiles, or two or more, the
                // editor opens for a new profile. The size check also keeps first() from throwing.
                if (mutableUiState.value.profiles.size == 1) {
                    val profile = mutableUiState.value.profiles.first()
                    selectProfile(profile)
                } else {
                    openProfileEditor(null, null, true)
                }
            }
            is ShowTutorialAction -> {
                viewModelScope.launch(block = MultiSuspendLambda(this, null, 6))
            }
            is OnProfileUpdated -> deleteProfile()
            is NewProfileAction -> openProfileEditor(null, null, true)
        }
    }

    /**
     * Opens profile editor.
     *
     * @param model The profile model.
     * @param position The profile position
     * @param isNewProfile Whether a new profile is being created
     */
    fun openProfileEditor(model: ProfileUiModel?, position: Int?, isNewProfile: Boolean) {
        // Edit passes the clicked model and position with isNewProfile false; Add and
        // NewProfileAction pass nulls and true, and the launched block receives all three.
        viewModelScope.launch(block = MultiStepSuspendLambda(this, model, position, isNewProfile, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
