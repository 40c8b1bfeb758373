package ui.util

import android.os.SystemClock
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    @Test
    fun clicksInsideTheWindowAreDroppedAndTheWindowStartsAfterTheAction() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setDebouncedClickListener(600L) { clicks++ }
        SystemClock.setCurrentTimeMillis(10_000)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1_000))

        view.performClick()
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(599))
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
