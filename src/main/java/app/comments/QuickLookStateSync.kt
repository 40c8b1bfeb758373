/*
 * Provides two helpers built around itemId and a loosely typed selectedUiModel. syncQuickLook
 * casts selectedUiModel to ProductDetailViewModel and logs a SelectItemEvent when the product box
 * carries event info. It then sends a ShowQuickLookEffect holding a copy of the given model in
 * which itemId is replaced by this.itemId. syncLanguageAndCountry casts the same object to
 * LocaleRepository and writes itemId, the culture and the current country id into DataStore
 * preferences.
 */
package app.comments

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.analytics.events.SelectItemEvent
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.LocaleRepository
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.belrator.android.R

class QuickLookStateSync(private val itemId: Long, private val selectedUiModel: Any) {

    suspend fun syncQuickLook(res: QuickLookUiModel) {
        val viewModel = selectedUiModel as ProductDetailViewModel
        val wrapper = viewModel.productBox
        val ev = wrapper?.productEventInfo
        // When productBox or its event info is null, logging is skipped, but the quick-look effect
        // below is still sent.
        if (ev != null) {
            viewModel.analyticsLogger.log(SelectItemEvent(ev))
        }
        // trySend never suspends; if the channel cannot take the effect right now, the returned
        // failure is ignored and no effect is sent.
        viewModel.effectChannel.trySend(
            ShowQuickLookEffect(
                productUiState = QuickLookUiModel(
                    title = res.title,
                    description = res.description,
                    brandName = res.brandName,
                    rating = res.rating,
                    color = res.color,
                    imageList = res.imageList,
                    sizeList = res.sizeList,
                    modelId = res.modelId,
                    itemId = this.itemId,
                    isStockActive = res.isStockActive,
                    hasSimilarProducts = res.hasSimilarProducts,
                    isExhausted = res.isExhausted,
                    amountInfoUiModel = res.amountInfoUiModel,
                    isSizeBasedCampaign = res.isSizeBasedCampaign,
                    sizeBasedMessage = res.sizeBasedMessage,
                    supplierName = res.supplierName,
                    ratingCount = res.ratingCount,
                    productEventInfoUiModel = res.productEventInfoUiModel,
                    isNotifyStockAvailableEnabled = res.isNotifyStockAvailableEnabled,
                    isSimilarEnabled = res.isSimilarEnabled,
                    isSellerEnabled = res.isSellerEnabled,
                    similarProduct = res.similarProduct,
                ),
                quickLookTitle = viewModel.stringResourceManager.getString(R.string.quickLook),
            ),
        )
    }

    suspend fun syncLanguageAndCountry(writer: MutablePreferences) {
        val key = longPreferencesKey("LanguageVersion")
        // The same itemId constructor value serves as the stored LanguageVersion here, held as a
        // long preference.
        writer[key] = this.itemId
        // Here selectedUiModel must be a LocaleRepository, and its helpers must be
        // LanguageSettings and CountrySettings, or the casts throw.
        val carrier = this.selectedUiModel as LocaleRepository
        writer[stringPreferencesKey("Culture")] =
            (carrier.localeHelper as LanguageSettings).getCulture()
        // The value is stored under a long key, so getCurrentCountryId has to return a Long for
        // this assignment.
        writer[longPreferencesKey("CountryId")] =
            (carrier.countryHelper as CountrySettings).getCurrentCountryId()
    }
}
