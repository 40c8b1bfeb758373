/*
 * Passes a login to the Insider SDK by building fresh identifiers from the customer_id and email
 * entries, then calling the SDK's login.
 */
package app.insider

import kotlinx.coroutines.CoroutineDispatcher
import monitoring.CrashKit
import reporting.ErrorReporter
import app.login.InsiderLoginService
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderIdentifiers

class InsiderLoginHandler(
    private val context: ErrorReporter,
    private val eventSender: CrashKit,
    private val dispatcher: CoroutineDispatcher
) : InsiderLoginService {

    /**
     * Holds the identifiers from the latest trackAuthEvent call and is null before the first call.
     */
    private var identifiers: InsiderIdentifiers? = null

    override fun trackAuthEvent(eventName: String, identifiersData: Map<String, Any?>) {
        // Created fresh for each login so no earlier user's values carry over.
        identifiers = InsiderIdentifiers()
        // Keeping a local reference avoids repeating !! on the mutable field.
        val current = identifiers!!
        (identifiersData["customer_id"] as? String)?.let(current::addUserID)
        (identifiersData["email"] as? String)?.let(current::addEmail)

        // The callback is empty, so the login result is ignored.
        Insider.Instance.currentUser.login(current) { }
    }
}
