package coupon

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.config.AppConfig
import app.coroutine.tasks.StageListener
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.testStrings
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.discounts.CouponUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A coupon row of the discounts list: an active coupon's code and products link, a used one's locked row. */
@RunWith(RobolectricTestRunner::class)
class CouponAdapterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val strings = testStrings(
        mapOf("couponExpirationDate" to "Son gün"),
        context = app,
        languages = LanguageSettings(app, CountrySettings(AppConfig(), app)).apply {
            languageId = 1L
            culture = "tr-TR"
        },
    )
    private val codes = mutableListOf<String>()
    private val links = mutableListOf<String>()
    private val adapter = CouponAdapter(strings, object : StageListener {
        override fun onCouponClicked(couponCode: String) {
            codes += couponCode
        }

        override fun onDeeplinkClicked(deeplinkUrl: String) {
            links += deeplinkUrl
        }
    })

    private fun coupon(status: Int, deepLink: String) = CouponUiModel(
        "Winter sale", "KIS25", "01.12.2026 00:00", "31.12.2026 23:59", "25% off coats", "Active", status,
        "", false, 0L, 0L, 0L, "", deepLink, "See products",
    )

    private fun bind(item: CouponUiModel): View {
        // The code's card is a material card, which needs a material theme.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)), 0)
        adapter.submitList(listOf(item))
        ShadowLooper.idleMainLooper()
        adapter.onBindViewHolder(holder, 0)
        // Taps within 600 ms of the clock's start fall in the rows' debounce window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return holder.itemView
    }

    @Test
    fun anActiveCouponHandsOnItsCodeAndItsProductsLink() {
        val row = bind(coupon(status = 1, deepLink = "lcw://coupon/KIS25"))
        fun text(id: Int) = row.findViewById<TextView>(id)!!.text.toString()
        assertEquals("Winter sale", text(R.id.tvCouponTitle))
        assertEquals("31.12.2026 23:59", text(R.id.tvCouponExpirationDateValue))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvViewProducts)!!.visibility)

        row.findViewById<View>(R.id.cvCouponCode)!!.performClick()
        row.findViewById<View>(R.id.tvViewProducts)!!.performClick()
        assertEquals(listOf("KIS25"), codes)
        assertEquals(listOf("lcw://coupon/KIS25"), links)
    }

    @Test
    fun aUsedCouponIsLockedAndItsStatusTurnsRed() {
        val row = bind(coupon(status = 7, deepLink = ""))
        val code = row.findViewById<View>(R.id.cvCouponCode)!!
        assertFalse(code.isEnabled)
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvViewProducts)!!.visibility)
        assertEquals(app.getColor(R.color.lcwNewRed), row.findViewById<TextView>(R.id.tvCouponStatus)!!.currentTextColor)
        assertTrue(codes.isEmpty())
    }
}
