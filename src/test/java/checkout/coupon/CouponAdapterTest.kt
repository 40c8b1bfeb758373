package checkout.coupon

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.basket.CouponUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coupon sheet's rows follow the list the sheet is given: a coupon applied since shows its Remove button, one no longer applicable keeps no Apply click. */
@RunWith(RobolectricTestRunner::class)
class CouponAdapterTest {

    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { it.setTheme(R.style.Theme_Shop) } }
    private val adapter by lazy { CouponAdapter(hashMapOf(), activity) }
    private val list by lazy { RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter } }

    /** Gives the adapter the one coupon, as the sheet's list of it, and lays its row out. */
    private fun show(applied: Boolean, applicable: Boolean = true) {
        var done = false
        adapter.submitList(listOf(CouponUIModel("50 TL off", "WELCOME50", "31.12.2026", "From 300 TL on", false, applied, "", applicable))) { done = true }
        while (!done) Thread.sleep(5).also { shadowOf(Looper.getMainLooper()).idle() }
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 360, 800)
    }

    @Test
    fun aCouponAppliedSinceTheLastListShowsRemove() {
        show(false)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.btnRemove)!!.visibility)
        show(true)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.btnRemove)!!.visibility)
    }

    @Test
    fun aRowNoLongerApplicableKeepsNoApplyClickOfItsEarlierCoupon() {
        // With no change animation, the changed coupon is bound to the same, recycled holder.
        list.itemAnimator = null
        show(false)
        show(false, applicable = false)
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.btnApply)!!.hasOnClickListeners())
    }
}
