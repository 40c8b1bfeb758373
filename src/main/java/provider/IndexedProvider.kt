package provider

import androidx.compose.runtime.ProvidedValue

/** Gives the provided value at an index (a composition local's value, as a provider list holds them). */
interface IndexedProvider {
    fun get(index: Int): ProvidedValue<*>?
}
