package app.oblevia

/**
 * An installment plan as its row shows it and its click hands on: the title (the plan's period)
 * and the subtitle (its cost).
 */
data class AmountInfoDto(val title: String, val subtitle: String)
