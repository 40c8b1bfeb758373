/*
 * Holds payment screen state as state flows: editable input text, a MasterPass setup built once
 * from the country configuration and the locale culture, and a fixed identifier type; its
 * coroutine scope runs on the main dispatcher under a supervisor job, so one failed child does not
 * cancel the others.
 */
package app.payment2

import app.country.state.CountryUiState
import app.locale.LanguageSettings
import app.payment.IdentifierType
import locale.LocaleHelper
import com.mirovia.turkiye.MasterPass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext

class PaymentViewModel(
    val config: CountryUiState,
    val localeHelper: LocaleHelper
) : CoroutineScope {

    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main +
                job

    val inputText = MutableStateFlow("")

    val inputTextFlow = inputText.asStateFlow()

    /**
     * The cast requires localeHelper to be a LanguageSettings; any other LocaleHelper throws
     * ClassCastException when the view model is created.
     */
    val masterPass = MutableStateFlow(
        MasterPass(
            // The merchant id is one of the masked keys, which this build holds emptied.
            config.lazyCountryError.value.toLongOrNull() ?: 0L,
            config.lazyCountrySelection.value,
            (localeHelper as LanguageSettings).culture,
            false,
            config.lazyCountryDefault.value,
            config.lazyCountryFooter.value
        )
    )

    val masterPassFlow = masterPass.asStateFlow()

    val identifierTypeFlow = MutableStateFlow(IdentifierType.MSISDN)
        .asStateFlow()
}
