/*
 * Callback event asking the view model to open a uri.
 */
package app.deeplink

import android.net.Uri

data class OpenLink(val uri: Uri) : SuperAppCallback
