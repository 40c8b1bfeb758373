/*
 * Pairs an Int image value with its text; both may be null.
 */
package com.belrator.android.network.model.basket

data class MemberAdvantage(
    val memberAdvantageImage: Int?,
    val memberAdvantageText: String?
)
