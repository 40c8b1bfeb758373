/*
 * Navigation event that carries the single message to show as a toast.
 */
package accountform

data class ShowToast(
    val message: String
) : NavigationEvent
