/*
 * The fragment sends this with its chips, the tapped one flagged.
 */
package norbevel

data class SubFilterItemClick(
    val subFilterList: List<*>
): PopUpState
