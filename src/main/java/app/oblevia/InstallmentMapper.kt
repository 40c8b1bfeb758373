package app.oblevia

import com.obremex.obremex_sdk.data.model.response.oblevia.installments.InstallmentData
import java.util.Locale

/**
 * Turns Oblevia's installment plans into the rows the plan list shows, the shortest plan first:
 * the plan's title (its period) and what a month costs for the amount at the plan's interest rate.
 */
class InstallmentMapper {
    fun convertList(plans: List<InstallmentData>, amount: Double): List<AmountInfoDto> =
        plans.sortedBy { it.months }.map { plan ->
            // For example, 1200 at 10% over 12 months costs 110.00 a month.
            val monthly = amount * (1 + plan.interestRate / 100) / plan.months
            AmountInfoDto(plan.title ?: plan.months.toString(), String.format(Locale.US, "%.2f", monthly), plan)
        }
}
