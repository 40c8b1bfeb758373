/*
 * Wraps a single URI as a SuperAppMarker; instances are equal when their URIs are.
 */
package app.deeplink

import android.net.Uri

data class RedirectBrowser(val uri: Uri) : SuperAppMarker
