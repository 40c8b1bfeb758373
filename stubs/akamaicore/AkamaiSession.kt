// Stand-in for the Akamai bot-manager SDK's session, which no registry serves. It collects no
// sensor data and sends nothing: it keeps the application it was started with.
package akamaicore

import android.app.Application

object AkamaiSession {

    /** The state shared by the SDK's parts: the application once the session is started. */
    @JvmStatic
    val sharedState: MutableMap<String, Any> = mutableMapOf()

    @JvmStatic
    fun initialize(application: Application) {
        sharedState["application"] = application
    }
}
