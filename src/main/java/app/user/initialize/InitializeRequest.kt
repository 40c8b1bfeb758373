package app.user.initialize

import kotlinx.serialization.Serializable

/**
 * The secondary constructor differs from the primary one by its Int parameter, so calls resolve
 * unambiguously. For example, seen1 = 1 keeps only customerId.
 */
@Serializable(with = InitializeRequestSerializer::class)
data class InitializeRequest(val customerId: String?, val guestSessionId: String?, val sessionToken: String?, val guidKey: String?) {
	// Used by the serializer: an element whose bit is missing from seen1 stays null.
	constructor(customerId: String?, seen1: Int, guestSessionId: String?, sessionToken: String?, guidKey: String?) : this(
		if ((seen1 and 1) == 0) null else customerId,
		if ((seen1 and 2) == 0) null else guestSessionId,
		if ((seen1 and 4) == 0) null else sessionToken,
		if ((seen1 and 8) == 0) null else guidKey
	)
}
