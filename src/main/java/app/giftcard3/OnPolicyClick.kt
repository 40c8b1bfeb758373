/*
 * Policy action with a link; the tab sends its help-purchasing link in it.
 */
package app.giftcard3

data class OnPolicyClick(val url: String) : PolicyAction
