package com.lcw.feature.checkout.presentation.checkout.component.creditcard

// The card form's field checks (CreditCardComponentView's validation rules).

/** A name and a surname: at least two words of letters. */
internal fun isValidNameSurname(value: String): Boolean {
    val words = value.trim().split(Regex("\\s+"))
    return words.size >= 2 && words.all { word -> word.all { it.isLetter() || it == '.' || it == '\'' || it == '-' } }
}

/** 15 to 19 digits (spaces aside) that pass the Luhn check. */
internal fun isValidCardNumber(value: String): Boolean {
    val digits = value.replace(" ", "")
    if (digits.length !in 15..19 || !digits.all { it.isDigit() }) return false
    val sum = digits.reversed().mapIndexed { index, char ->
        val digit = char - '0'
        if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum()
    return sum % 10 == 0
}

/** Three or four digits. */
internal fun isValidCvv(value: String): Boolean = value.length in 3..4 && value.all { it.isDigit() }
