package lottie.listener

import android.view.View
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.lcw.feature.widget.PopupDialogArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import viewbinding.PopupDialogBinding
import java.time.Duration

/** The shared popup dialog: what its arguments show, and which callback each way of closing runs. */
@RunWith(RobolectricTestRunner::class)
class PopupDialogFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private fun show(args: PopupDialogArgs): PopupDialogFragment {
        val dialog = PopupDialogFragment().apply {
            arguments = bundleOf("POPUP_DIALOG_ARGS" to args)
            positiveCallback = { calls += "positive" }
            negativeCallback = { calls += "negative" }
            dismissCallback = { calls += "dismiss" }
            onDismissCallback = { calls += "onDismiss" }
        }
        dialog.show(activity.supportFragmentManager, "popup")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun PopupDialogFragment.views() = PopupDialogBinding.bind(requireView())

    @Test
    fun theArgumentsDecideWhatIsShownAndAButtonRunsItsCallbackOnce() {
        val dialog = show(
            PopupDialogArgs(
                title = "Remove item?", description = "It leaves\nthe basket.", negativeButtonText = "Cancel",
                positiveButtonText = "Remove", secondaryStartImage = null,
            )
        )
        val views = dialog.views()

        assertEquals("Remove item?", views.tvDialogTitle.text.toString())
        assertEquals("It leaves\nthe basket.", views.tvDescription.text.toString())
        assertEquals(View.VISIBLE, views.btnDialogNegative.visibility)
        assertEquals(View.GONE, views.thirdButton.visibility)
        assertEquals(View.GONE, views.tvBottomDesc.visibility)
        assertEquals(View.GONE, views.clImageRoot.visibility)

        // The buttons ignore taps within 600 ms of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        views.btnDialogPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("positive", "onDismiss"), calls)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closingWithoutAButtonFallsBackByTheNumberOfChoices() {
        // With two choices, a plain dismissal counts as the positive one.
        show(PopupDialogArgs(negativeButtonText = "No", positiveButtonText = "Yes", secondaryStartImage = null)).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onDismiss", "positive"), calls)

        // With a single choice it reports a dismissal.
        calls.clear()
        show(PopupDialogArgs(positiveButtonText = "OK", secondaryStartImage = null)).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onDismiss", "dismiss"), calls)

        // disableOutsideClick turns the fallback off.
        calls.clear()
        show(PopupDialogArgs(positiveButtonText = "OK", disableOutsideClick = true, secondaryStartImage = null)).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onDismiss"), calls)
    }
}
