package insider

import android.net.Uri

/** Opens the links that the engagement service (Insider) hands to the app. */
class InsiderDeeplinkHandler {
    /** A link handed over before the main screen could open it; the super app screen opens it once its apps are loaded (app.deeplink.PendingLinkLoader). */
    var pendingUri: Uri? = null
}
