package app.checkout.ui3

import com.lcw.navigation.ScreenDestination
import androidx.navigation.fragment.findNavController

/**
 * Dismisses the dialog; for a clarification text event it then opens the clarification text screen.
 */
internal fun handleEvent(dialog: PelsaBexWishDialog): suspend (PelsaBexDialogEvent) -> Unit = { event ->
    if (event == DismissDialogEvent) {
        dialog.dismiss()
    } else if (event is ClarificationTextEvent) {
        // The dialog is dismissed before navigating, using the controller found from the dialog.
        dialog.dismiss()
        val navController = dialog.findNavController()
        dialog.navigator.navigate(navController, ScreenDestination.ClarificationText(0))
    }
}
