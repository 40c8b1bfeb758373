package app.contact

import app.result.NetworkResult

/** The contact form's data as the merged suspend lambda fetches it: its topics. */
interface ContactRepository {
    suspend fun getContactForm(): NetworkResult<*>
}
