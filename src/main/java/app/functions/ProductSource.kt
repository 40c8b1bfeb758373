package app.functions

/** The product whose favourite state a heart tap asks for: its model, option, supplier and category. */
data class ProductSource(val modelId: Long, val optionId: Long, val supplierId: Long, val categoryId: Long)
