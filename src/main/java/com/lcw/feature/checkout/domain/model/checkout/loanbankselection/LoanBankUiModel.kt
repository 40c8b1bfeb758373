/*
 * Holds one loan bank entry's state: expansion, labels, hints, entered ID number, phone and birth
 * date with validity flags and error texts, plus phone regex settings.
 */
package com.lcw.feature.checkout.domain.model.checkout.loanbankselection

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Validity flags sit beside their values rather than being computed from them, so any copy that
 * changes a value must also set its flag; only idNumber has a default.
 */
@Parcelize
data class LoanBankUiModel(
    val id: String,
    val isExpanded: Boolean,
    val title : String,
    val logo : Int,
    val logoDescription : String,
    val paymentInfoMessage : String,
    val tvTcNo : String,
    val tcNoValue : String,
    val isValidTcNo : Boolean,
    val tcInvalidErrorText : String,
    val tcNoHint : String,
    val tvBankInfo : String,
    val tvPhone : String,
    val tvBirthday : String,
    val tvBirthdayHint : String,
    val phoneValue : String,
    val isPhoneValid : Boolean,
    val areaCode:String,
    val regex:String,
    val hintPattern:String,
    val regexError:String,
    val phoneRequiredError:String,
    val maxLengthError : String,
    val tvLoanCreditDetail: String,
    val tvLoanCreditDetailSub: String,
    val paymentInfoHelpLink: String,
    val birthDateValue: String,
    val isBirthDateValid : Boolean,
    val birthDayError : String,
    // The id number field's label; LoanBankMapper fills it.
    val idNumber: String = "",
) : Parcelable
