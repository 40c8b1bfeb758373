/*
 * Drives the contact form through two state flows and a one-shot event channel that the screen
 * collects. uiState holds selections, option lists and files, and viewState holds labels, phone
 * fields and completion. Topics load at construction, and onAction is the single entry point after
 * that. Selecting a topic resets the topic type and subtopic and fetches topic types. Selecting a
 * topic type resets the subtopic and fetches subtopics with the stored topic id, so a topic is
 * expected first. Submission sends the current selections and, on success only, tracks analytics,
 * marks completion and emits a success event.
 */
package contactform

import android.net.Uri
import analytics.CardPointInfo
import androidx.lifecycle.viewModelScope
import app.session4.CustomerSessionStore
import app.product.CheckoutHelper
import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel
import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel
import com.belrator.android.R
import country.CountryHelper
import device.DeviceInfo
import extensions.onEachSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.checkout.address3.ContactFormRepository
import app.config2.ConfigRepository
import app.core.EventListener2
import ui.loading.LoadingViewModel
import validation.Validations

/**
 * ViewModel responsible for contact form management.
 *
 * This ViewModel is responsible for managing the functionality of the contact form.
 * The user can fill in the contact form, select topics, write messages, and attach files.
 * It also sends the form.
 *
 * @property contactRepository Repository responsible for requests about the contact form.
 * @property userRepository Repository responsible for user information.
 * @property analyticsTracker Used for tracking analytics events.
 * @property authManager Class that manages user authorization information.
 * @property deviceInfo Class responsible for device information.
 * @property geoPhoneMapper Mapper who provides phone information by region.
 * @property resources Provides the strings and the phone prefix used in the viewState.
 */
class ContactFormViewModel(
        private val contactRepository: ContactFormRepository,
        private val configRepository: ConfigRepository,
        private val userRepository: EventListener2,
        private val analyticsTracker: CardPointInfo,
        private val authManager: CustomerSessionStore,
        private val deviceInfo: DeviceInfo,
        private val geoPhoneMapper: CheckoutHelper,
        private val countryHelper: CountryHelper,
        validations: Validations,
        private val resources: LoginFlagsRepository
) : LoadingViewModel() {

    /** The contact form's repository, as the merged topic request (SwitchInvoker kind 27) reads it. */
    val repository: ContactFormRepository get() = contactRepository



    /**
     * Starts with empty lists and default subject models; an empty files list means there is not
     * even a placeholder row yet.
     */
    private val mutableUiState = MutableStateFlow(
        ContactFormUiState(
            contactTopics = arrayListOf(),
            contactTopicTypes = arrayListOf(),
            contactSubTopics = arrayListOf(),
            files = arrayListOf(),
            topic = ContactFormSubjectUiModel(),
            topicType = ContactFormSubjectUiModel(),
            subTopic = ContactFormSubjectUiModel(),
            geoPhoneList = emptyList()
        )
    )

    /**
     * stateIn with SharingStarted.Eagerly collects upstream at once in viewModelScope, so onStart
     * runs a single time at construction and not per screen collector.
     */
    val uiState = mutableUiState
        .onStart {
            // The geo list is written back into mutableUiState and reaches uiState through the
            // same flow; the initial value passed to stateIn is taken before this, so its
            // geoPhoneList is still empty.
            mutableUiState.update { it.copy(geoPhoneList = countryHelper.getGeoPhoneList()) }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            mutableUiState.value
        )


    /**
     * Every string is resolved once here, and isLoggedIn is read once at construction. phoneRegex
     * and pattern stay empty until OnUpdatePhoneFieldWithGeoData. Hints nest two formats, the
     * title formatted with wordAndChoose and that result with wordAndStar.
     */
    private val mutableViewState = MutableStateFlow(
        ContactFormViewState(
            validations = validations,
            isLoggedIn = authManager.isLoggedIn(),
            showLoadingView = false,
            phoneRegex = "",
            pattern = "",
            phoneNumber = "",
            phonePrefix = resources.areaCodeProvider.getAreaCode2(),
            showTopicError = false,
            showTopicTypeError = false,
            title = resources.stringResourceManager.getString(R.string.contactWebForm),
            hintTopic = resources.stringResourceManager.formatString(
                R.string.wordAndStar,
                resources.stringResourceManager.formatString(R.string.wordAndChoose, resources.stringResourceManager.getString(R.string.topicTitle))
            ),
            errorTopic = resources.stringResourceManager.getString(R.string.pleaseChooseTopic),
            labelTopic = resources.stringResourceManager.formatString(R.string.wordAndStar, resources.stringResourceManager.getString(R.string.topicTitle)),
            hintTopicType = resources.stringResourceManager.formatString(
                R.string.wordAndStar,
                resources.stringResourceManager.formatString(R.string.wordAndChoose, resources.stringResourceManager.getString(R.string.topicTypeTitle))
            ),
            errorTopicType =resources.stringResourceManager.getString(R.string.pleaseChooseTopicType) ,
            labelTopicType = resources.stringResourceManager.formatString(R.string.wordAndStar, resources.stringResourceManager.getString(R.string.topicTypeTitle)),
            hintSubTopic =resources.stringResourceManager.formatString(
                R.string.wordAndStar,
                resources.stringResourceManager.formatString(R.string.wordAndChoose, resources.stringResourceManager.getString(R.string.subTopicTitle))
            ) ,
            errorSubTopic = resources.stringResourceManager.getString(R.string.pleaseChooseSubTopic),
            labelSubTopic = resources.stringResourceManager.formatString(R.string.wordAndStar, resources.stringResourceManager.getString(R.string.subTopicTitle)),
            labelFirstName = resources.stringResourceManager.formatString(R.string.wordAndStar, resources.stringResourceManager.getString(R.string.name)),
            labelLastName = resources.stringResourceManager.formatString(R.string.wordAndStar, resources.stringResourceManager.getString(R.string.surname)),
            labelEmail = resources.stringResourceManager.formatString(R.string.wordAndStar, resources.stringResourceManager.getString(R.string.email)),
            labelPhone = resources.stringResourceManager.formatString(R.string.wordAndStar, resources.stringResourceManager.getString(R.string.phone)),
            hintOrderNumber = resources.stringResourceManager.getString(R.string.orderNumberIfAny),
            labelOrderNumber = resources.stringResourceManager.getString(R.string.orderNumberIfAny),
            labelMessage = resources.stringResourceManager.formatString(R.string.wordAndStar, resources.stringResourceManager.getString(R.string.writeYourMessage)),
            hintMessage =resources.stringResourceManager.getString(R.string.writeYourMessage) ,
            labelAddFile = resources.stringResourceManager.getString(R.string.addFile),
            labelDescription = resources.stringResourceManager.getString(R.string.uploadFileInfo),
            maxFileSize =resources.stringResourceManager.getString(R.string.maxFileSize) ,
            labelSend = resources.stringResourceManager.getString(R.string.sendUp),
            description =resources.stringResourceManager.getString(R.string.customerLightningText) ,
            clarificationText =resources.stringResourceManager.getString(R.string.clarificationText) ,
            clarificationUrl =  resources.stringResourceManager.getString(R.string.clarificationUrl),
            description2 = resources.stringResourceManager.getString(R.string.messageHasBeenDelivered),
            buttonTitle = resources.stringResourceManager.getString(R.string.turnHomePage),
            messageBackPressAsk =resources.stringResourceManager.getString( R.string.contactFormUnsavedChangesMessage),
            messageBackPressOptionOne = resources.stringResourceManager.getString(R.string.cancel),
            messageBackPressOptionTwo = resources.stringResourceManager.getString(R.string.close),
            requiredField =resources.stringResourceManager.getString(R.string.pleaseEnterYourPhoneNumber) ,
            clarificationMailTitle = resources.stringResourceManager.getString(R.string.pleaseEnterValidPhoneNumber),
            clarificationMail = buildMap {
                // The map is keyed by the resource id, with that id's resolved string as the
                // value.
                put(R.string.slashBetweenTwoWord_android, resources.stringResourceManager.getString(R.string.slashBetweenTwoWord_android))
            }
        )
    )
    /**
     * Read-only view; every write goes through mutableViewState inside onAction.
     */
    val viewState = mutableViewState.asStateFlow()

    /**
     * The channel is unlimited, so trySend always succeeds. Events sent with no active collector
     * are queued, not dropped.
     */
    private val events = Channel<ContactFormEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to a single collector, so two collectors would split the
     * events between them rather than both receiving each one.
     */
    val eventFlow = events.receiveAsFlow()

    /** The same events under the name the screen collects them by. */
    val command get() = eventFlow

    /** The running topic-type request, cancelled when another topic is selected. */
    private var topicTypesJob: Job? = null

    /**
     * Topics load once per view model; no branch of onAction reloads them.
     */
    init {
        viewModelScope.launch {
            try {
                println("📋 Loading topics...")
                // Suspends until the repository returns; any exception thrown here skips to the
                // local fallback in the catch block.
                val topics = contactRepository.getSubjectListTR(1)
                println("📋 Topics loaded: ${topics.size}")

                val uiSubjects = ContactFormSubjectMapper.toUiList(topics)
                // The remote list is stored even when empty, then replaced below.
                mutableUiState.update { it.copy(contactTopics = uiSubjects) }

                // An empty remote list and a failed request both end with the local subjects from
                // geoPhoneMapper in contactTopics.
                if (uiSubjects.isEmpty()) {
                    println("📋 No topics found, using local subjects")
                    val localSubjects = geoPhoneMapper.getSubjectList()
                    mutableUiState.update { it.copy(contactTopics = localSubjects) }
                }
            } catch (e: Exception) {
                println("📋 Error loading topics, using local subjects: ${e.message}")
                // Fallback to local subjects
                val localSubjects = geoPhoneMapper.getSubjectList()
                mutableUiState.update { it.copy(contactTopics = localSubjects) }
            }
        }
    }

    /**
     * Handles UI actions triggered by the user.
     *
     * Includes topic selection, message submission, file addition, and navigation.
     */
    fun onAction(action: ContactFormAction) {
        // Each branch either updates one of the two state flows, sends an event, starts a
        // repository request, or combines these.
        when (action) {
            is ContactFormSubmitted -> {
                // Only the isValid flag decides the event; no state changes in this branch.
                if (action.isValid) {
                    events.trySend(ContactFormEvent.ShowSubmitProgress)
                } else events.trySend(
                    ContactFormEvent.ShowMessageBackPressDialog
                )
            }

            is OnTopicSelect -> {
                val topic =  action.topic
                // The loading event is queued before the state update and request, so the screen
                // sees it first.
                events.trySend(ContactFormEvent.ShowTopicLoading)
                // Dependent picks reset to default models so an old topic type or subtopic cannot
                // stay with a new topic; the option lists themselves are not cleared here.
                mutableUiState.update {
                    it.copy(
                        topic = topic,
                        topicType = ContactFormSubjectUiModel(),
                        subTopic = ContactFormSubjectUiModel()
                    )
                }
                // Taken from the action, not from state, so it matches the topic just stored.
                val topicId = topic.subjectId
                // onEachSuccess runs only for successful results, so contactTopicTypes keeps its
                // previous list until a request succeeds. An earlier request is cancelled, so
                // only the latest topic's result is applied.
                topicTypesJob?.cancel()
                topicTypesJob = withLoading { contactRepository.getSubSubjectListTR(topicId) }
                    .onEachSuccess { item ->
                        val subTypes =
                            ContactFormSubjectMapper.toUiList(item.subSubjectList)
                        // The mapped subSubjectList replaces the whole topic type list rather than
                        // being appended.
                        mutableUiState.update {
                            it.copy( contactTopicTypes = subTypes )
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is OnTopicTypeSelect -> {
                val topicType = action.topicType
                events.trySend(ContactFormEvent.ShowTopicTypeLoading)

                // Eski uiState değil, en güncel uiState'i kullanmak için önce update etmeliyiz
                mutableUiState.update {
                    // The topic stays as it was; only the topic type and the subtopic below it
                    // change.
                    it.copy(
                        topicType = topicType,
                        subTopic = ContactFormSubjectUiModel()
                    )
                }

                // Güncel uiState'den topic subjectId'yi al
                val currentTopicId = mutableUiState.value.topic.subjectId
                // currentTopicId comes from the topic stored by the last OnTopicSelect; with no
                // topic chosen yet, the default model's subjectId is sent.
                val topicTypeId = topicType.subjectId
                // The Job of this flow is not kept, so each selection's request runs on, and
                // whichever succeeds last writes contactSubTopics.
                withLoading {
                    contactRepository.getDeepSubSubjectListTR(
                        currentTopicId,
                        topicTypeId
                    )
                }
                    .onEachSuccess { data ->
                        val list = ContactFormSubjectMapper.toUiList(data.subSubjectList)
                        mutableUiState.update {
                            it.copy(contactSubTopics = list)
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is OnSubTopicSelect -> {
                // A subtopic is the last level, so selecting one only stores it and starts no
                // request.
                val subTopic = action.subTopic
                mutableUiState.update {
                    it.copy(subTopic = subTopic)
                }
            }

            // Sends the clarification text and URL as the event's title and url; no form data is
            // involved.
            SubmitClicked -> {
                events.trySend(
                    NavigateToWebView(
                        mutableViewState.value.clarificationText,
                        mutableViewState.value.clarificationUrl
                    )
                )
            }

            is ContactFormSubmission -> {
                // A snapshot taken before the request, so selections changed while loading are not
                // part of this submission.
                val currentUiState = mutableUiState.value
                // enrichSubjectCodes combines the action with the snapshot, and its result is what
                // the repository submits.
                withLoading {
                    // Enrich subject codes before submission
                    contactRepository.submitContactForm(
                        geoPhoneMapper.enrichSubjectCodes(action, currentUiState)
                    )
                }
                    .onEachSuccess {
                        // Each step in this block runs only for a successful result; a failure
                        // sends no event from this branch.
                        analyticsTracker.trackContactFormSubmitted()
                        // isCompleted is not set in the initial state above, so it keeps the
                        // ContactFormViewState default until this point.
                        mutableViewState.update { it.copy(isCompleted = true) }

                        events.trySend(
                            ContactFormEvent.ShowSubmitSuccess(
                                mutableViewState.value.description2,
                                mutableViewState.value.buttonTitle
                            )
                        )
                    }
                    .launchIn(viewModelScope)
            }

            is OnUploadFile -> {
                // Only one real file is allowed at a time; later uploads are dropped while one is
                // attached.
                val file = action.file
                mutableUiState.update { currentState ->
                    val files = currentState.files
                    // A selected file is one whose uri differs from Uri.EMPTY; placeholder entries
                    // keep the empty uri.
                    val hasSelectedFile = files.any { it.uri != Uri.EMPTY }

                    // Returning the same state makes the update a no-op, so the picked file is
                    // discarded.
                    if (hasSelectedFile) {
                        currentState
                    } else {
                        // From an empty list the result is [file, blank], adding a placeholder
                        // row; from a list holding only a placeholder, such as [blank] after a
                        // delete, the result is just [file].
                        val updatedFiles = if (files.isEmpty()) {
                            arrayListOf(file, ContactFormFileUiModel())
                        } else {
                            arrayListOf(file)
                        }
                        currentState.copy(files = updatedFiles)
                    }
                }
            }

            is DeleteFileAction -> {
                val file = action.file
                mutableUiState.update { currentState ->
                    val updatedList = ArrayList(
                        currentState.files.map {
                            // Rebuilds each entry from its uri alone into a new list, so the list
                            // held by the old state is not mutated.
                            ContactFormFileUiModel(uri = it.uri)
                        }
                    )
                    // Removes the first entry whose uri matches; with no match nothing is removed
                    // and only the size rules below apply.
                    val index = updatedList.indexOfFirst { it.uri == file.uri }
                    if (index != -1) {
                        updatedList.removeAt(index)
                    }

                    when {
                        // One entry left is removed as well. For example, deleting from [file,
                        // blank] leaves [blank], which this branch empties to [].
                        updatedList.size == 1 -> {
                            updatedList.removeAt(0)
                        }

                        // Reached when the list is already empty after removal. For example,
                        // deleting from [file] leaves [], which becomes [blank], so the next
                        // upload gives [file].
                        updatedList.size < 1 -> {
                            val emptyItem = ContactFormFileUiModel()
                            if (!updatedList.contains(emptyItem)) {
                                updatedList.add(emptyItem)
                            }
                        }

                        else -> {
                        }
                    }
                    // When is evaluated once, so an entry removed by the size-1 branch is not
                    // replaced by a placeholder.
                    currentState.copy(files = updatedList)
                }
            }

            // Back navigates at once, while close below asks through the unsaved changes dialog.
            BackClicked -> events.trySend(
                ContactFormEvent.NavigateBack
            )

            CloseClicked -> events.trySend(
                ContactFormEvent.ShowMessageBackPressDialog
            )

            // Reads the shared uiState, whose geo list was filled by onStart, and sends it mapped
            // to location models for the screen to show.
            OnGeoPhoneListRequested -> {
                val currentList = uiState.value.geoPhoneList
                val models = geoPhoneMapper.toLocationModels(currentList)
                events.trySend(ContactFormEvent.ShowGeoPhoneList(models))
            }

            is OnUpdatePhoneFieldWithGeoData -> {
                // All three phone fields change together from the chosen region; phoneNumber is
                // left unchanged.
                mutableViewState.update { currentState ->
                    currentState.copy(
                        phoneRegex = action.phoneRegex,
                        phonePrefix = action.phonePrefix,
                        pattern = action.pattern
                    )
                }
            }
        }
    }
}
