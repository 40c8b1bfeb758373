// Stand-in: an app base that the shrinker merged into Tink's package under the name h_2 (not a Tink
// class): Kotlin's observable property (kotlin.properties.ObservableProperty), whose change
// callback its subclasses override as e; kind is the merged subclass's number.
package com.google.crypto.tink.internal

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class h_2<V>(initialValue: V, val kind: Int) : ObservableProperty<V>(initialValue) {
    /** Runs after each change of the value, with the old and new values. */
    open fun e(property: KProperty<*>, oldValue: V, newValue: V) {}

    final override fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) =
        e(property, oldValue, newValue)
}
