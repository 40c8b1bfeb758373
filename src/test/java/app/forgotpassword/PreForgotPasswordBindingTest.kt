package app.forgotpassword

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.view.binding.FragmentPreForgotPasswordBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The forgot-password screen's layout as its binding function and the screen read it. */
@RunWith(RobolectricTestRunner::class)
class PreForgotPasswordBindingTest {

    private val app = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Shop)

    @Test
    fun theLayoutBindsAndTheScreenReadsTheSameSendAgainButton() {
        val root = LayoutInflater.from(app).inflate(R.layout.fragment_pre_forgot_password, null)
        val built = PreForgotPasswordBindingFunction()(root)
        val read = FragmentPreForgotPasswordBinding.bind(root)

        assertSame(root.findViewById(R.id.btnSendAgain), built.btnSendAgain)
        assertSame(built.btnSendAgain, read.primary)
        assertSame(built.tvDescriptionForMail, read.labelText)
    }

    @Test
    fun aLayoutWithoutTheButtonNamesItsId() {
        val error = assertThrows(NullPointerException::class.java) {
            PreForgotPasswordBindingFunction()(LcwConstraintLayout(app, null))
        }
        assertEquals("Missing required view with ID: com.belrator.android:id/btnSendAgain", error.message)
    }
}
