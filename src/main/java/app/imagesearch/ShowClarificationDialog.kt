/*
 * Event carrying the clarification dialog's three description texts and its positive and negative
 * button labels.
 */
package app.imagesearch

data class ShowClarificationDialog constructor(
    val dialogSubDescription: String,
    val dialogDescription: String,
    val dialogDescriptionPart: String,
    val dialogPositiveText: String,
    val dialogNegativeText: String
) : Listener
