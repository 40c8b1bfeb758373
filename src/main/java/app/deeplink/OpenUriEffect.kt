package app.deeplink

import android.net.Uri

/**
 * Effect that routes a link inside the app; a null uri routes nothing.
 */
data class OpenUriEffect(val uri: Uri?) : SuperAppMarker
