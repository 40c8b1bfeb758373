package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wrapper only; parceling it writes the whole nested result tree.
 */
@Parcelize
data class RelevantProductsUiModel(
    val result: RelevantProductsResultUiModel
) : Parcelable {
    /** The result under the name the stylist result's load reads it by. */
    val data: RelevantProductsResultUiModel get() = result
}
