package lormevex

import android.view.View
import android.widget.FrameLayout
import app.config.AppConfig
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.testStrings
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexInfoUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A campaign row: its dates as the shop shows them, the arrow and the tap of a campaign with a product list. */
@RunWith(RobolectricTestRunner::class)
class LormeVexAdapterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val strings = testStrings(
        mapOf("startDate" to "Başlangıç", "wordWithColon" to "{0}:"),
        context = app,
        languages = LanguageSettings(app, CountrySettings(AppConfig(), app)).apply {
            languageId = 1L
            culture = "tr-TR"
        },
    )

    @Test
    fun aRowShowsItsDatesAndATapOpensItsProductList() {
        val tapped = mutableListOf<Long>()
        val adapter = LormeVexAdapter(strings, object : ComponentProvider {
            override fun onCampaignClick(campaignId: Long) {
                tapped += campaignId
            }
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.submitList(listOf(LormeVexInfoUiModel("2026-12-01T09:30:00", "2026-12-31T23:59:00", "Second item 50% off", 4711L, true)))
        ShadowLooper.idleMainLooper()
        adapter.onBindViewHolder(holder, 0)

        val row = holder.itemView
        fun text(id: Int) = row.findViewById<android.widget.TextView>(id)!!.text.toString()
        assertEquals("Second item 50% off", text(com.belrator.android.R.id.tvCampaignHeader))
        assertEquals("Başlangıç:", text(com.belrator.android.R.id.tvCampaignStartDateTitle))
        assertEquals("01.12.2026 - 09:30", text(com.belrator.android.R.id.tvCampaignStartDate))
        assertEquals("31.12.2026 - 23:59", text(com.belrator.android.R.id.tvCampaignEndDate))
        assertEquals(View.VISIBLE, row.findViewById<View>(com.belrator.android.R.id.imageViewArrow)!!.visibility)

        // The row ignores taps within 600 ms of the clock's start (its debounce window).
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        row.performClick()
        assertEquals(listOf(4711L), tapped)

        // A campaign without dates shows them blank.
        adapter.submitList(null)
        adapter.submitList(listOf(LormeVexInfoUiModel("", "", "Free delivery", 4712L, false)))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("", text(com.belrator.android.R.id.tvCampaignStartDate))
    }
}
