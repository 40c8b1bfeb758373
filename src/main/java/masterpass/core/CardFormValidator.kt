/*
 * Checks an MPCard form in a fixed order and returns the first failure as a FailureResult, or
 * ValidationSuccess if all checks pass. The order is the consent checkbox, the card number field's
 * exact class, type, emptiness and own validate(), then the YYMM expiry against the current
 * calendar, then the optional CVV field. Once a check fails the later ones are skipped, so a form
 * with several problems reports only the earliest.
 */
package masterpass.core

import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MPTextType
import com.mirovia.turkiye.view.MasterPassTextHelper
import result.ValidationResult
import java.util.Calendar

object CardFormValidator {
    private val masterPassHelper = MasterPassTextHelper()
    fun validate(form : MPCard) : ValidationResult{
        val checkBox = form.checkBox
        if (checkBox != null && !checkBox.isChecked)
            return FailureResult(reason = MPError.CheckboxNotSelected)
        // javaClass equality is exact, so a subclass of MPText fails here with NotMPTextField.
        if(form.cardNo.javaClass != MPText::class.java)
            return FailureResult(reason = MPError.NotMPTextField)

        val cardNoText = masterPassHelper.getText(form.cardNo)

        val baseValidation: ValidationResult = when {
            form.cardNo.type != MPTextType.CARDNUMBER -> FailureResult(reason = MPError.WrongEditTextType)
            cardNoText.isEmpty() || cardNoText.isBlank() -> FailureResult(reason = MPError.CardNoEmpty)
            !form.cardNo.validate() -> FailureResult(reason = MPError.CardNoWrong)
            else -> ValidationSuccess()
        }

        if(baseValidation is FailureResult)
            return baseValidation

        val dateString = form.date

        // check if date exists (format YYMM)
        val expiryValidation = if (dateString.isEmpty() || dateString.length != 4) {
            FailureResult(reason = MPError.WrongExpiryDate)
        } else {
            // check expDate greater than now
            val monthStr = dateString.substring(2, 4).let {
                if (it.startsWith("0", ignoreCase = true))
                    it.substring(1)
                else
                    it
            }

            val month = monthStr.toInt()
            // A month such as "13" or "00" is rejected before any year comparison.
            if (month !in 1..12) {
                FailureResult(reason = MPError.WrongExpiryDate)
            } else {
                val yearStr = dateString.substring(0, 2)
                val year = yearStr.toInt()
                // Only the last two digits of the four-digit current year are kept, so both sides
                // compare within a century.
                val currentYear =
                    Calendar.getInstance().get(Calendar.YEAR).toString().substring(2, 4).toInt()

                if (year < currentYear) {
                    FailureResult(reason = MPError.WrongExpiryDate)
                } else {
                    // Calendar.MONTH is zero-based
                    val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                    // Because currentMonth is zero-based, it is one less than the calendar month.
                    // In the fourth month currentMonth is 3, so expiry month 3 of this year fails
                    // and month 4 passes, which means a card expiring in the current month is
                    // accepted.
                    if (year == currentYear && month <= currentMonth)
                        FailureResult(reason = MPError.WrongExpiryDate)
                    else ValidationSuccess()
                }
            }
        }

        // FailureResult is a data class, so this equality compares only the reason.
        if(expiryValidation == FailureResult(reason = MPError.WrongExpiryDate)) {
            return FailureResult(reason = MPError.WrongExpiryDate)
        }

        // A null cvv field skips CVV checks entirely; a present field may be of type CVC or CVV.
        return if (form.cvv != null) {
            val cvv = form.cvv!!
            val secondaryValidation: ValidationResult = when {
                cvv.type != MPTextType.CVC && cvv.type != MPTextType.CVV -> FailureResult(
                    reason = MPError.WrongEditTextType
                )
                !cvv.validate() -> FailureResult(reason = MPError.CvvInvalid)
                else -> ValidationSuccess()
            }
            if(secondaryValidation is FailureResult) {
                return secondaryValidation
            }
            ValidationSuccess()
        } else {
            ValidationSuccess()
        }
    }
}
