package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriceUiModelTest {

    @Test
    fun parcelRoundTripKeepsEveryField() {
        val price = PriceUiModel(
            "%20", "199,99 TL", "3 x 66,66 TL", 66.66, 249.99, 199.99, 7L, 8L, true, "%10", 9L,
            "199,99 TL", "249,99 TL", true,
        )
        val parcel = Parcel.obtain()
        price.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val copy = PriceUiModel.CREATOR.createFromParcel(parcel)

        assertEquals(price, copy)
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }
}
