package app.swipe

import android.view.View
import org.robolectric.RuntimeEnvironment
import app.state.SwipeStateListener
import com.lcw.uicomponent.swipereveallayout.SwipeLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The waiting-evaluation rows' swipe state: kept per key across rebinding, one row open at a time. */
@RunWith(RobolectricTestRunner::class)
class SwipeLayoutRegistryTest {

    private fun row(): SwipeLayout = SwipeLayout(RuntimeEnvironment.getApplication()).apply {
        val context = context
        addView(View(context).apply { minimumWidth = 120 })
        addView(View(context))
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 80)
    }

    @Test
    fun restoresEachKeysStateAndOpeningOneRowClosesTheOthers() {
        val registry = SwipeLayoutRegistry().apply { setOpenOnlyOne(true) }
        val first = row()
        val second = row()

        registry.bind(first, "0")
        assertEquals(0, registry.states["0"])
        assertEquals(0, first.mainView.left)

        // A key last seen open is shown open when its row is bound again.
        registry.states["1"] = 2
        registry.bind(second, "1")
        assertEquals(second.secondaryView.width, second.mainView.left)

        // The first row opens: the second one closes and its key is recorded closed.
        first.open(false)
        (first.dragStateChangeListener as SwipeStateListener).onDragStateChanged(2)
        assertEquals(2, registry.states["0"])
        assertEquals(0, registry.states["1"])
    }
}
