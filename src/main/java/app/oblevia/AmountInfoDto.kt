package app.oblevia

/**
 * An installment plan as its row shows it and its click hands on: the title (the plan's period)
 * and the subtitle (its cost), with the plan itself.
 */
data class AmountInfoDto(val title: String, val subtitle: String, val plan: com.obremex.obremex_sdk.data.model.response.oblevia.installments.InstallmentData? = null)
