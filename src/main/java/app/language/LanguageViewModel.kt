package app.language

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import app.locale.LocalizedStrings
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import com.belrator.android.R
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import country.CountryHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.LocaleHelper
import ui.loading.LoadingViewModel

/**
 * The language screen: the languages of the country chosen on the country screen (kept in the
 * temp store under KEY_COUNTRY), the picked row, and the save that stores country and language.
 */
@HiltViewModel
class LanguageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val countryHelper: CountryHelper,
    private val localeHelper: LocaleHelper,
    stringResourceManager: LocalizedStrings,
    private val tempStore: CheckoutSavedState,
    bottomNavigationStateManager: BottomNavigationStateManager,
) : LoadingViewModel() {

    /** ScreenDestination.Language's argument: opened from the settings rather than the first launch. */
    val isNavigatingFromAuth: Boolean = savedStateHandle.get<Boolean>("isFromSettings") == true

    /** The country the country screen left; its current one when none was left. */
    fun getStoredCountry(): LanguageItem =
        tempStore.get<LanguageItem>("KEY_COUNTRY")
            ?: countryHelper.getSupportedCountries().firstOrNull { it.countryId == countryHelper.countryId() }
            ?: LanguageItem()

    /**
     * The position among [languages] of the language [languageId] names (the stored country's language
     * when null), as the screen's start picks its row; -1 when it is not listed.
     */
    fun selectLanguageIndex(languageId: Long?, languages: List<SupportedLanguageUiModel>): Int {
        val id = languageId ?: getStoredCountry().languageId
        return languages.indexOfFirst { it.languageId == id }
    }

    val uiState = MutableStateFlow(
        LanguageUiState(
            selectedCountries = getStoredCountry(),
            saveButtonTitle = stringResourceManager.getString(R.string.save),
            languagePageTitle = stringResourceManager.getString(R.string.language),
            languageSelectInfo = stringResourceManager.getString(R.string.selectLanguageText),
        )
    )

    private val events = Channel<CheckoutArgs>()
    val uiEvent = events.receiveAsFlow()

    init {
        bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
    }

    fun onEvent(event: AddressListEvent) {
        when (event) {
            // A picked row records its position and enables save.
            is OnAdapterItemClick -> uiState.update { it.copy(languageIndex = event.position, isEnabled = true) }
            is OnDialogSaveClick -> save(event.selectedLanguage)
        }
    }

    /** Save: from the settings it asks first (the dialog), on the first launch it stores at once. */
    fun onSaveClick() {
        val state = uiState.value
        val language = state.selectedCountries.supportedLanguages.getOrNull(state.languageIndex) ?: return
        val selected = state.selectedCountries.copy(
            culture = language.culture,
            isRTL = language.isRTL,
            languageId = language.languageId,
            languageName = language.languageName,
            shortLangCode = language.shortLangCode,
            translates = language.translates,
        )
        if (isNavigatingFromAuth) {
            viewModelScope.launch { events.send(OpenLanguageDialog(selected, state.languageIndex, true)) }
        } else {
            save(selected)
        }
    }

    /** Stores the country and its chosen language, then tells the screen to go home. */
    private fun save(item: LanguageItem) {
        countryHelper.updateCountry(
            item.regionId, item.countryId, item.countryId, item.countryCode, item.countryCode,
            item.countryName, item.countryNativeName, item.areaCode, item.dataCenterId, item.instanceId,
            item.warehouseGroupId, item.dataCenterName, item.baseUrl,
            item.supportedCurrencies.firstOrNull()?.shortCode.orEmpty(),
        )
        val language = item.supportedLanguages.firstOrNull { it.languageId == item.languageId }
        localeHelper.updateLanguage(
            item.languageId, item.culture, item.shortLangCode, item.languageName,
            language?.languageNativeName.orEmpty(), item.translates.continueButtonTitle,
            item.translates.screenTitle, item.translates.countrySelectInfo, item.translates.search, item.isRTL,
        )
        tempStore.remove("KEY_COUNTRY")
        viewModelScope.launch { events.send(LanguageSaved) }
    }
}

/** The chosen country and language are stored: the app goes on to home. */
data object LanguageSaved : CheckoutArgs
