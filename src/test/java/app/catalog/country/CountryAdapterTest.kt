package app.catalog.country

import android.os.Looper
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country list's search, which filters the full list by name or native name. */
@RunWith(RobolectricTestRunner::class)
class CountryAdapterTest {

    private val turkey = LanguageItem(countryName = "Turkey", countryNativeName = "Türkiye")
    private val germany = LanguageItem(countryName = "Germany", countryNativeName = "Deutschland")
    private val adapter = CountryAdapter { it }.apply { selectedItem = listOf(turkey, germany) }

    private fun search(text: String): List<LanguageItem> {
        adapter.getFilter().filter(text)
        repeat(100) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return adapter.currentList
    }

    @Test
    fun theSearchKeepsRowsWhoseNameOrNativeNameHoldsTheText() {
        assertEquals(listOf(germany), search("GER"))
        assertEquals(listOf(turkey), search("türk"))
        assertEquals(listOf(turkey, germany), search(""))
    }
}
