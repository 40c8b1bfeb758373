/*
 * Carries one URI as a SuperAppMarker value, compared by its URI.
 */
package app.deeplink

import android.net.Uri

data class ProcessDeeplink(val uri: Uri) : SuperAppMarker
