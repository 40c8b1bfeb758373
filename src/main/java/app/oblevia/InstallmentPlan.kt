package app.oblevia

/** An installment plan as its row shows it: the title (the plan's period) and the subtitle (its cost). */
data class InstallmentPlan(val title: String, val subtitle: String)
