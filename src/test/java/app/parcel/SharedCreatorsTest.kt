package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.feature.precheckout.domain.model.country.SupportedCountryUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedCurrencyUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import com.lcw.feature.precheckout.domain.model.country.TranslatesUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import com.lcw.feature.widget.TopImageType
import com.lcw.feature.widget.spannablepopup.SpannablePopupArgs
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import lottie.listener.ButtonOrientation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Models travel between screens through one creator shared by many models; the creator's kind must
 * read back exactly what the model wrote, nested models, lists and null markers included.
 */
@RunWith(RobolectricTestRunner::class)
class SharedCreatorsTest {

    private fun <T : Parcelable> roundTrip(model: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            model.writeToParcel(parcel, 0)
            val written = parcel.dataPosition()
            parcel.setDataPosition(0)
            val copy = creator.createFromParcel(parcel)
            assertEquals("every written byte is read back", written, parcel.dataPosition())
            return copy
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun countryWithNestedCurrencyAndLanguageListsComesBackWhole() {
        val language = SupportedLanguageUiModel(
            "tr-TR", true, false, 1L, "Turkish", "Türkçe", "tr", "tr", TranslatesUiModel(search = "Ara"),
        )
        val country = SupportedCountryUiModel(
            "+90", "https://shop.example", "TR", 1L, "Türkiye", 2L, "center", 3L, 4L, 5L,
            arrayListOf(SupportedCurrencyUiModel(9L, "Lira", 1, 2, "TRY", "₺", true)),
            arrayListOf(language),
            6L,
        )

        assertEquals(country, roundTrip(country, SupportedCountryUiModel.CREATOR))
    }

    @Test
    fun popupArgsKeepTheirNullMarkersNestedTextsAndEnumNames() {
        val withImage = SpannablePopupArgs(
            title = SpannableTextUiModel2("Saved", emptyList()),
            positiveButtonText = "OK",
            topImageType = TopImageType.Success,
            buttonOrientation = ButtonOrientation.VERTICAL,
            topImage = 7,
        )
        val withoutImage = SpannablePopupArgs(description = SpannableTextUiModel2("Body", emptyList()))

        assertEquals(withImage, roundTrip(withImage, SpannablePopupArgs.CREATOR))
        assertEquals(withoutImage, roundTrip(withoutImage, SpannablePopupArgs.CREATOR))
    }

    @Test
    fun enumsTravelByConstantName() {
        assertEquals(VoteStatusType.DISLIKE, roundTrip(VoteStatusType.DISLIKE, VoteStatusType.CREATOR))
        assertEquals(AuthTabs.GUEST, roundTrip(AuthTabs.GUEST, AuthTabs.CREATOR))
    }
}
