/*
 * Serializable tree node pairing an outfit summary with nested child option summaries.
 */
package pelriro.model

import kotlinx.serialization.Serializable

@Serializable
data class OptionSummary(
    var mainOptionSummary: Outfit? = null,
    var subOptionsSummaries : ArrayList<OptionSummary>? = null,
)
