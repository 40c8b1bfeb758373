package app.payment2

import app.country.state.CountryUiState
import app.locale.LanguageSettings
import app.localehelper.LocaleHelper
import app.payment.IdentifierType
import com.mirovia.turkiye.MasterPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import sw0.a0_2
import sw0.t1_2
import kotlin.coroutines.CoroutineContext

class PaymentViewModel(
    val config: CountryUiState,
    val localeHelper: LocaleHelper
) : CoroutineScope {

    /**
     * Cancelling this job cancels every coroutine started in this scope.
     */
    private val job: t1_2 = a0_2.d()

    /**
     * The context is rebuilt on each read, but always on the main dispatcher and always with the
     * same job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main +
                job

    val inputText = MutableStateFlow("")

    val inputTextFlow = inputText.asStateFlow()

    /**
     * The config values are read once, here. Later changes are not picked up. localeHelper must
     * also be a LanguageSettings, or construction throws.
     */
    val masterPass = MutableStateFlow(
        MasterPass(
            config.lazyCountryError.value,
            config.lazyCountrySelection.value,
            (localeHelper as LanguageSettings).culture(),
            false,
            config.lazyCountryDefault.value,
            config.lazyCountryFooter.value
        )
    )

    val masterPassFlow = masterPass.asStateFlow()

    /**
     * Read-only, so the identifier type stays MSISDN.
     */
    val identifierTypeFlow = MutableStateFlow(IdentifierType.MSISDN)
        .asStateFlow()
}
