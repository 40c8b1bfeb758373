/*
 * Action that makes the view model log an analytics event.
 */
package app.deleteaccount

import com.google.crypto.tink.internal.action.h_2

data class LogAction(
    val action: h_2
) : DeleteAccountAction
