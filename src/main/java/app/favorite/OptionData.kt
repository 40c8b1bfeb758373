/*
 * Carries three nullable option identifiers, each of which defaults to null.
 */
package app.favorite

data class OptionData(
    val optionId: Long? = null,
    val supplierId: Long? = null,
    val optionRef: Long? = null
)
