package app.insider

import app.address4.AddressFragmentFactory
import app.events.EventSender
import app.login.InsiderLoginService
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderIdentifiers

class InsiderLoginHandler(
    private val context: AddressFragmentFactory,
    private val eventSender: EventSender,
    private val dispatcher: sw0.u_2
) : InsiderLoginService {

    private var identifiers: InsiderIdentifiers? = null

    fun loginUser(insiderToken: String, identifiersData: Map<String, Any?>) {
        // Created once; later logins reuse and pass this same instance instead of a new one.
        identifiers = identifiers ?: InsiderIdentifiers()
        // Missing or non-String map entries are skipped by the as? casts below.
        val current = identifiers!!
        (identifiersData["customer_id"] as? String)?.let(current::addUserID)
        (identifiersData["email"] as? String)?.let(current::addEmail)

        // The login callback is empty, so its result is not handled here.
        Insider.Instance.currentUser.login(current) { }
    }
}
