package creator

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import com.lcw.feature.precheckout.domain.model.country.SupportedCountriesUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedCountryUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedCurrencyUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import com.lcw.feature.precheckout.domain.model.country.TranslatesUiModel
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable creator shared by the country and language models; [kind] selects the model. Each
 * branch reads the fields in the order the model's writeToParcel writes them.
 */
class CountryParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        2 -> LanguageItem(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            ArrayList<SupportedCurrencyUiModel>().apply { repeat(parcel.readInt()) { add(SupportedCurrencyUiModel.CREATOR.createFromParcel(parcel)) } },
            ArrayList<SupportedLanguageUiModel>().apply { repeat(parcel.readInt()) { add(SupportedLanguageUiModel.CREATOR.createFromParcel(parcel)) } },
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<TranslatesUiModel>().createFromParcel(parcel)
        )
        3 -> SupportedCountriesUiModel(
            ArrayList<SupportedCountryUiModel>().apply { repeat(parcel.readInt()) { add(SupportedCountryUiModel.CREATOR.createFromParcel(parcel)) } }
        )
        4 -> SupportedCountryUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            ArrayList<SupportedCurrencyUiModel>().apply { repeat(parcel.readInt()) { add(SupportedCurrencyUiModel.CREATOR.createFromParcel(parcel)) } },
            ArrayList<SupportedLanguageUiModel>().apply { repeat(parcel.readInt()) { add(SupportedLanguageUiModel.CREATOR.createFromParcel(parcel)) } },
            parcel.readLong()
        )
        5 -> SupportedCurrencyUiModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        else -> SupportedLanguageUiModel(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<TranslatesUiModel>().createFromParcel(parcel)
        )
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        2 -> arrayOfNulls<LanguageItem>(size)
        3 -> arrayOfNulls<SupportedCountriesUiModel>(size)
        4 -> arrayOfNulls<SupportedCountryUiModel>(size)
        5 -> arrayOfNulls<SupportedCurrencyUiModel>(size)
        else -> arrayOfNulls<SupportedLanguageUiModel>(size)
    } as Array<T?>
}
