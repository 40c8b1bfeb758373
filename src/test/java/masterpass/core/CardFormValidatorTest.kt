package masterpass.core

import android.widget.CheckBox
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MPTextType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The checks a MasterPass card form passes before a card is added or paid with. */
@RunWith(RobolectricTestRunner::class)
class CardFormValidatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val now = Calendar.getInstance()
    private val thisMonth = "%02d%02d".format(now.get(Calendar.YEAR) % 100, now.get(Calendar.MONTH) + 1)
    private val nextYear = "%02d01".format(now.get(Calendar.YEAR) % 100 + 1)

    private fun field(value: String, type: MPTextType) =
        MPText(context).apply { this.type = type; setComposeText(value) }

    private fun card(number: String = "4111111111111111", date: String = nextYear, cvv: String? = "123",
                     type: MPTextType = MPTextType.CARDNUMBER, ticked: Boolean? = null) =
        MPCard(field(number, type), cvv?.let { field(it, MPTextType.CVV) }, "Ada Yilmaz", date,
            ticked?.let { CheckBox(context).apply { isChecked = it } })

    private fun reason(card: MPCard) = (CardFormValidator.validate(card) as? FailureResult)?.reason

    @Test
    fun anUntickedTermsBoxOrAWrongCardNumberStopsTheCard() {
        assertEquals(MPError.CheckboxNotSelected, reason(card(number = "", ticked = false)))
        assertEquals(MPError.CardNoWrong, reason(card(number = "4111111111111112")))
        assertEquals(MPError.CardNoEmpty, reason(card(number = "")))
    }

    @Test
    fun theExpiryMustBeAMonthNotYetPast() {
        assertEquals(MPError.WrongExpiryDate, reason(card(date = "")))
        assertEquals(MPError.WrongExpiryDate, reason(card(date = "%02d13".format(now.get(Calendar.YEAR) % 100 + 1))))
        assertEquals(MPError.WrongExpiryDate, reason(card(date = "%02d12".format(now.get(Calendar.YEAR) % 100 - 1))))
        assertTrue(CardFormValidator.validate(card(date = thisMonth)) is ValidationSuccess)
    }

    @Test
    fun aSecurityCodeIsCheckedOnlyWhenTheFormHasOne() {
        assertEquals(MPError.CvvInvalid, reason(card(cvv = "12")))
        assertTrue(CardFormValidator.validate(card(cvv = null, ticked = true)) is ValidationSuccess)
    }
}
