// Stand-in for the Corvus payment SDK's installment parameters (the SDK's other classes stand in
// the tree under com.zendemex.sdk): the default installment range, the range for every card
// scheme and the per-scheme ranges (DynamicInstallmentParams).
package com.zendemex.sdk.models

import com.zendemex.sdk.helpers.InstallmentsHelper
import config.ChartConfig
import java.io.Serializable

data class InstallmentParams(
    val numberOfInstallments: ChartConfig<Boolean, Int, Int>? = null,
    val paymentAll: ChartConfig<Boolean, Int, Int>? = null,
    val paymentAllDynamic: DynamicInstallmentParams? = null,
) : Serializable {

    companion object {
        fun createInstallmentsStringFrom(range: ChartConfig<Boolean, Int, Int>): String =
            InstallmentsHelper.createInstallmentsStringFrom(range.isVisible, range.first, range.second)
    }
}
