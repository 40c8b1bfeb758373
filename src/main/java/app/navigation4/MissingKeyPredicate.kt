/*
 * Returns true when the key is not found in store.c(); every mode gives the same result.
 */
package app.navigation4

import app.nav.w_2

class MissingKeyPredicate(
    val store: w_2,
    val mode: Int
) : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        return when (mode) {
            else -> !this.store.c().contains(key)
        }
    }
}
