/*
 * Backs the help screen with two pairs of state flows and one effect channel. _uiState holds the
 * loaded help content and the update flag; uiState mirrors it eagerly and starts the content loads
 * when it starts. _screenState holds the row titles, app links and analytics names, resolved from
 * string resources at construction; screenState mirrors it lazily and applies the loader's toggles
 * when it starts. Row clicks pass through onAction into handleMenuClick. That method reads titles
 * from screenState and URLs from _uiState at click time, then sends an effect on the channel, logs
 * an analytics event or stores a model in tempStore.
 */
package help

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import clarification.ClarificationType
import app.codec.DefaultMediaCallbacks
import com.bumptech.glide.e_2
import com.lcw.feature.checkout.domain.model.help.ConsumerProtectionUiModel
import com.lcw.feature.checkout.domain.model.help.HelpContentsUiModel
import com.lcw.feature.checkout.domain.model.help.SocialMediaUiModel
import com.lcw.feature.checkout.domain.model.help.WebLinkUiModel
import com.belrator.android.R
import app.core.AppHelpers
import core.SessionStore
import app.analytics.events4.HelpDetailEvent
import app.analytics.events4.SizeChartClickEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel
import search.StringResourceHolder
import app.checkoutstate.CheckoutSavedState
import app.checkout.orderlist.MultiStepSuspendLambda

/**
 * helpArgs supplies every string, the country check and the loadHelpState step. tempStore is where
 * CONTACT_INFORMATION and CONSUMER_PROTECTION leave their models under fixed string keys.
 */
class HelpViewModel(
    private val eventSender: AnalyticsTracker,
    @JvmField val settingDataSource: AppHelpers,
    private val stringResolver: StringResourceHolder,
    private val getDataPrivacyContentUseCase: DefaultMediaCallbacks,
    val tempStore: CheckoutSavedState,
    @JvmField val sessionStore: SessionStore,
    private val helpArgs: HelpContentLoader
) : LoadingViewModel() {

    /**
     * The channel is unlimited, so trySend always succeeds and the effect waits until a collector
     * receives it.
     */
    private val eventChannel = Channel<HelpAction>(Channel.UNLIMITED)
    /**
     * receiveAsFlow fans out, so with two collectors each effect reaches only one of them, not
     * both.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Public so HelpEffectLambda kind 0 can copy the update flag into it. Until the load replaces
     * helpContent, every URL a row click reads comes from this placeholder model.
     */
    val _uiState = MutableStateFlow<HelpUiState>(
        HelpUiState(
            helpContent = HelpContentsUiModel(
                contactItems = emptyList(),
                socialMedia = SocialMediaUiModel("", "", "", "", "", "", "", "", "" , ""),
                webLinks = WebLinkUiModel("", "", "", "", "", "", "", "", "", "")
            ),
            isUpdateAvailable = false
        )
    )

    /**
     * Declared after _uiState because property initializers run in declaration order; moving it
     * above would read _uiState before it exists. Eagerly starts mirroring at once.
     * Its start starts the content loads (MultiStepSuspendLambda kind 22: the help contents and
     * the update check).
     */
    val uiState: StateFlow<HelpUiState> = _uiState
        .onStart {
            // stateIn collects _uiState once for the whole view model, so this start block runs
            // once, not once per subscriber.
            MultiStepSuspendLambda(this@HelpViewModel, null, 22).invokeSuspend(Unit)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = _uiState.value
        )

    /**
     * Any other action type is ignored, because this when is a statement with no else branch.
     */
    fun onAction(action: e_2) {
        when(action) {
            is OnMenuClick -> handleMenuClick(action.type)
            is BackEvent -> eventChannel.trySend(DismissEvent)
        }
    }


    /**
     * The five web rows share one pattern: send NavigateToWebView with the row's title and URL,
     * then log HelpDetailEvent with the row's analytics name. The send comes before the logging.
     * Because the channel is unlimited, the send never suspends or fails, whether or not a
     * collector is active.
     */
    private fun handleMenuClick(helpType: HelpType) {
        when (helpType) {
            HelpType.FAQ -> {
                eventChannel.trySend(
                    NavigateToWebView(
                        screenState.value.faqText,
                        _uiState.value.helpContent.webLinks.faqUrl
                    )
                )
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.faqEvent))
            }

            // For example, doNavigateToSizeTable arrives here and sends
            // NavigateToWebView(sizeTableText, sizeChartUrl), then logs twice.
            HelpType.SIZE_TABLE -> {
                eventChannel.trySend(
                    NavigateToWebView(
                        screenState.value.sizeTableText,
                        _uiState.value.helpContent.webLinks.sizeChartUrl
                    )
                )
                // The same sizeTableEvent name goes into both events; this is the only row that
                // logs two events.
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.sizeTableEvent))
                eventSender.handleEvent(SizeChartClickEvent(screenState.value.events.sizeTableEvent))
            }

            HelpType.WASHING_SUGGESTIONS -> {
                eventChannel.trySend(
                    NavigateToWebView(
                        screenState.value.washingSuggestionsText,
                        _uiState.value.helpContent.webLinks.washingInstructionUrl
                    )
                )
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.washingSuggestionsEvent))
            }

            HelpType.TERMS_OF_USE -> {
                eventChannel.trySend(
                    NavigateToWebView(
                        screenState.value.termsOfUseText,
                        _uiState.value.helpContent.webLinks.termsOfServiceUrl
                    )
                )
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.termsOfUseEvent))
            }

            HelpType.DATA_PRIVACY_POLICY -> {
                eventChannel.trySend(
                    NavigateToWebView(
                        screenState.value.dataPrivacyPolicyText,
                        _uiState.value.helpContent.webLinks.privacyPolicyUrl
                    )
                )
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.dataPrivacyPolicyEvent))
            }
            // Both clarification rows navigate by ClarificationType alone, so the URL field is not
            // read.
            HelpType.CLARIFICATION_TEXT -> {
                eventChannel.trySend(
                    NavigateToClarifications(
                        ClarificationType.CLARIFICATION_TEXT
                    )
                )
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.clarificationEvent))

            }
            HelpType.CLARIFICATION_TEXT_MP -> {
                eventChannel.trySend(
                    NavigateToClarifications(
                        ClarificationType.CLARIFICATION_TEXT_MP
                    )
                )
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.clarificationMarketPlaceEvent))
            }
            // This effect carries no data; only its analytics name comes from the state.
            HelpType.NEAR_STORES -> {
                eventChannel.trySend(NearStoresEvent)
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.nearStoresEvent))
            }
            // Unlike the other rows, this one reads the mirrored uiState rather than _uiState. It
            // sends no effect; it only stores the model and logs.
            HelpType.CONTACT_INFORMATION -> {
                val uiModel = mapToContactInformationUiModel(
                    uiState.value.helpContent,
                    stringResolver
                )
                // Each click overwrites the entry under this key, so only the latest model is
                // kept.
                tempStore.values["contact_info_key"] = uiModel
                eventSender.handleEvent(HelpDetailEvent(screenState.value.events.contactInformationEvent))
            }
            // This row logs no analytics event.
            HelpType.CONSUMER_PROTECTION -> {
                val webLinks = _uiState.value.helpContent.webLinks
                val consumerProtectionUiModel = ConsumerProtectionUiModel(
                    anpcUrl = webLinks.anpcUrl,
                    anpcAlternativeUrl = webLinks.anpcAlternativeSolutionUrl,
                    anpcOnlineUrl = webLinks.anpcOnlineSolutionUrl
                )
                // The model is stored before the effect is sent, so whatever reacts to
                // OpenConsumerProtectionEvent finds the model already in tempStore.
                tempStore.values["KEY_CONSUMER_PROTECTION"] = consumerProtectionUiModel
                eventChannel.trySend(OpenConsumerProtectionEvent)
            }
            // This row sends the effect only: nothing is logged and nothing is stored. It is
            // reached through doNavigateToPersonalInfo.
            HelpType.COOKIE_SETTINGS -> {
                eventChannel.trySend(OpenSupportEvent)
            }
        }
    }

    /**
     * Each string is resolved once, here, so the titles keep the values they had when the view
     * model was created. appUrl picks the first store link when countrySettings.isTurkey() is true
     * and the global link otherwise. The nine analytics names are passed by position, so their
     * order must match the parameters of HelpAnalyticsViewState. This property must stay above
     * screenState, which reads it during initialization.
     */
    private val _screenState = MutableStateFlow(
        value = HelpViewState(
            helpTitle = helpArgs.stringProvider.getString(R.string.help),
            faqText = helpArgs.stringProvider.getString(R.string.frequentlyAskedQuestions),
            sizeTableText = helpArgs.stringProvider.getString(R.string.bodySizeTable),
            washingSuggestionsText = helpArgs.stringProvider.getString(R.string.washingSuggestions),
            termsOfUseText = helpArgs.stringProvider.getString(R.string.termOfUse),
            dataPrivacyPolicyText = helpArgs.stringProvider.getString(R.string.dataPrivacy),
            clarificationText = helpArgs.stringProvider.getString(R.string.clarificationText),
            clarificationMarketPlaceText = helpArgs.stringProvider.getString(R.string.clarificationMarketplaceText),
            nearStoresText  = helpArgs.stringProvider.getString(R.string.nearStores),
            contactDetailsText = helpArgs.stringProvider.getString(R.string.contactInformation),
            cookieSettingsText = helpArgs.stringProvider.getString(R.string.cookieSettings),
            consumerProtectionText = helpArgs.stringProvider.getString(R.string.consumerProtection),
            forceUpdateText = helpArgs.stringProvider.getString(R.string.appUpdateDescription),
            updateButton = helpArgs.stringProvider.getString(R.string.update),
            versionText = helpArgs.stringProvider.getString(R.string.version),
            appVersion = "4.0.25",
            appUrl = if (helpArgs.countrySettings.isTurkey()) {
                "https://play.google.com/store/apps/details?id=com.example.shop"
            } else {
                "https://play.google.com/store/apps/details?id=com.example.shop.global"
            },
            events = HelpAnalyticsViewState(
                helpArgs.stringProvider.getString(R.string.event_help_faq),
                helpArgs.stringProvider.getString(R.string.event_help_size_table),
                helpArgs.stringProvider.getString(R.string.event_help_washing_suggestions),
                helpArgs.stringProvider.getString(R.string.event_help_terms_of_use),
                helpArgs.stringProvider.getString(R.string.event_help_data_privacy_policy),
                helpArgs.stringProvider.getString(R.string.event_help_clarification_texts),
                helpArgs.stringProvider.getString(R.string.event_help_clarification_texts_market_place),
                helpArgs.stringProvider.getString(R.string.event_help_near_stores),
                helpArgs.stringProvider.getString(R.string.event_help_contact_information)
            )
        )
    )


    /**
     * Lazily starts on the first subscriber and keeps running; until then value is the snapshot
     * taken here, which handleMenuClick reads. Its start reads the rows' switches (the loader's
     * feature toggles) into the state.
     */
    val screenState = _screenState
        .onStart { _screenState.value = helpArgs.loadHelpState(_screenState.value) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = _screenState.value
        )


    /** The texts and flags as the fragment renders them. */
    val viewState: StateFlow<HelpViewState> get() = screenState

    /** The effects as the fragment handles them, one list per effect. */
    val eventsSource: Flow<List<HelpViewEvent>> get() = eventFlow.map { listOf(it) }

    /**
     * Each helper wraps one HelpType in OnMenuClick. Every click therefore takes the same path
     * through onAction and handleMenuClick; none of them sends anything directly.
     */
    fun doNavigateToMoreScreen() = onAction(OnMenuClick(HelpType.FAQ))
    fun doNavigateToSizeTable() = onAction(OnMenuClick(HelpType.SIZE_TABLE))
    fun doNavigateToWashingSuggestion() = onAction(OnMenuClick(HelpType.WASHING_SUGGESTIONS))
    fun doNavigateToTermsOfUse() = onAction(OnMenuClick(HelpType.TERMS_OF_USE))
    fun doNavigateToPrivacySettings() = onAction(OnMenuClick(HelpType.DATA_PRIVACY_POLICY))
    fun doNavigateToClarificationTexts() = onAction(OnMenuClick(HelpType.CLARIFICATION_TEXT))
    fun doNavigateToClarificationTextsMarketPlace() = onAction(OnMenuClick(HelpType.CLARIFICATION_TEXT_MP))
    fun doNavigateToPersonalInfo() = onAction(OnMenuClick(HelpType.COOKIE_SETTINGS))
    fun openConsumerProtection() = onAction(OnMenuClick(HelpType.CONSUMER_PROTECTION))
    fun doNavigateToNearStores() = onAction(OnMenuClick(HelpType.NEAR_STORES))
    fun doNavigateToContactInfoScreen() = onAction(OnMenuClick(HelpType.CONTACT_INFORMATION))

    /** The update button opens the app's store page. */
    fun doNavigateToAppStore() {
        // A null appUpdateUrl becomes an empty string through orEmpty, so OpenAppStore always
        // receives a non-null value.
        eventChannel.trySend(OpenAppStore(screenState.value.appUpdateUrl.orEmpty()))
    }

    /** Rating the app goes to the same store page. */
    fun doTryRate() = doNavigateToAppStore()
}
