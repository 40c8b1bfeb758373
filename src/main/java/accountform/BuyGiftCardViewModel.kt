package accountform

import android.text.SpannableStringBuilder
import androidx.lifecycle.viewModelScope
import app.checkout.orderlist.PreCheckoutUiMapper
import app.giftcard.model.GiftCardPriceUiModel
import app.giftcard.model.GiftCardTemplateUiModel
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.data.service.GiftCardService
import country.CountryHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

/**
 * The view model of the gift card purchase screen (GiftCardFragment, which also reads it as
 * giftCardViewModel): the screen's texts, the form's state and what the screen does once.
 */
@HiltViewModel
class BuyGiftCardViewModel @Inject constructor(
    stringResourceManager: LocalizedStrings,
    countryHelper: CountryHelper,
    /** The gift card service, which offers the card designs and amounts; without it (a test's model) none are loaded. */
    giftCardService: GiftCardService? = null,
) : LoadingViewModel() {

    /** The texts, resolved once for the country's phone format. */
    val viewStateHolder = ViewStateHolder(
        countryHelper.getGeoPhoneList().firstOrNull { it.countryCode == countryHelper.countryCode() }.let {
            BuyGiftCardViewState(stringResourceManager, countryHelper, it?.patternFormat ?: "", it?.phoneRegex ?: "")
        })

    /** The form: the themes and amounts, the chosen ones, the receiver's channel and the checks. */
    val dataFlow = MutableStateFlow(
        BuyGiftCardState(emptyList(), emptyList(), null, InputType.EMAIL, 0L, null,
            GiftCardPriceUiModel(), GiftCardTemplateUiModel(), false, false, false))

    private val events = Channel<Any>(Channel.BUFFERED)

    /** What the screen does once (ShowToast, ShowConfirmationPopup, the contact picker's launch). */
    val eventFlow: Flow<Any> = events.receiveAsFlow()

    init {
        giftCardService?.let { loadDesigns(it) }
    }

    /**
     * The card designs and amounts that the server offers (the first design chosen), the product
     * they are bought as, and the rules under the agreement; a failed load shows its message.
     */
    private fun loadDesigns(service: GiftCardService) = viewModelScope.launch {
        try {
            val model = PreCheckoutUiMapper.mapCheckoutDetail(service.getGiftCardModel().body())
            dataFlow.update {
                it.copy(
                    giftCardTemplateList = model.priteRixTemplates,
                    giftCardPriceList = model.priteRixTypes,
                    selectedTemplate = model.priteRixTemplates.firstOrNull() ?: it.selectedTemplate,
                    productId = model.productId,
                    giftCardTermsAndConditionsLink = model.giftCardTermsAndConditionsLink,
                    rules = SpannableStringBuilder(model.rulesList.joinToString("\n")),
                )
            }
        } catch (e: Exception) {
            events.trySend(ShowToast(e.message.orEmpty()))
        }
    }

    fun sendEvent(event: BuyGiftCardAction) {
        when (event) {
            is OnCheckBoxSelected -> dataFlow.update {
                it.copy(checkBoxSelected = event.isChecked, checkboxValidationVisibility = false)
            }
            is TemplateSelectedAction -> dataFlow.update { state ->
                state.copy(
                    selectedTemplate = event.template,
                    giftCardTemplateList = state.giftCardTemplateList.map {
                        it.copy(selected = it.priteRixTemplateId == event.template.priteRixTemplateId)
                    })
            }
            is PriceSelectedAction -> dataFlow.update { state ->
                state.copy(
                    selectedPrice = event.price,
                    cardPriceSelectedValidationVisibility = false,
                    giftCardPriceList = state.giftCardPriceList.map { it.copy(selected = it.price == event.price.price) })
            }
            // A granted permission opens the contact picker; the screen launches it.
            is PermissionGranted -> if (event.isGranted) events.trySend(event)
        }
    }

    /** Holds the screen's texts as the contact picker reads them (viewStateHolder.stateFlow). */
    class ViewStateHolder(viewState: BuyGiftCardViewState) {
        val stateFlow: StateFlow<BuyGiftCardViewState> = MutableStateFlow(viewState).asStateFlow()
    }
}
