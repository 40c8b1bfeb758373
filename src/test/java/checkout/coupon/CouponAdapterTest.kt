package checkout.coupon

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.basket.CouponUIModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coupon sheet's rows follow the list the sheet is given: a coupon applied since shows its Remove button. */
@RunWith(RobolectricTestRunner::class)
class CouponAdapterTest {

    @Test
    fun aCouponAppliedSinceTheLastListShowsRemove() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Shop)
        val adapter = CouponAdapter(hashMapOf(), activity)
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter }
        fun show(applied: Boolean) {
            var done = false
            adapter.submitList(listOf(CouponUIModel("50 TL off", "WELCOME50", "31.12.2026", "From 300 TL on", false, applied, "", true))) { done = true }
            while (!done) Thread.sleep(5).also { shadowOf(Looper.getMainLooper()).idle() }
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 360, 800)
        }
        show(false)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.btnRemove)!!.visibility)
        show(true)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.btnRemove)!!.visibility)
    }
}
