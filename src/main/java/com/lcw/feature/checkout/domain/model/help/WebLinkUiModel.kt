/*
 * Gathers the help area's web link strings: FAQ, size chart, washing instructions, policies,
 * clarification texts and three anpc links.
 */
package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The last three fields carry the same kind of links as ConsumerProtectionUiModel under different
 * names, and nothing here converts one type into the other.
 */
@Parcelize
data class WebLinkUiModel(
    val faqUrl: String,
    val sizeChartUrl: String,
    val washingInstructionUrl: String,
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String,
    val clarificationTextUrl: String,
    val clarificationMarketPlaceTextUrl: String,
    val anpcUrl: String,
    val anpcAlternativeSolutionUrl: String,
    val anpcOnlineSolutionUrl: String,
) : Parcelable
