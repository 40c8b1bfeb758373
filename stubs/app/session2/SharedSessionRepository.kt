package app.session2

import com.google.firebase.inject.Provider

/**
 * Stand-ins for Firebase Sessions' component and its shared session repository (the library is
 * not served): the service the app looks up on FirebaseApp, the provider of the repository, and
 * the repository, which starts a new session when the current one is stale.
 */
interface SessionRepositoryService

interface SessionRepositoryProvider : SessionRepositoryService {
    val sharedSessionRepositoryProvider: Provider<SharedSessionRepository>
}

interface SharedSessionRepository {
    val needsRefresh: Boolean

    fun refresh()
}
