package core

import app.session4.CustomerSessionStore

/** The customer's session, as the main screen reads it. */
class SessionStore(val customerSessionStore: CustomerSessionStore) {
    /** The dispatcher the store's flows run on. */
    @JvmField val dispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
