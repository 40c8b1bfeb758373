// Stand-in: an app base that the shrinker merged into Tink's package under the name h_2 (not a Tink
// class): an observable property (like kotlin.properties.ObservableProperty) whose change callback
// its subclasses override as e; kind is the merged subclass's number, which each subclass keeps
// itself. Its value is read and set under the type of the property it is delegated to.
package com.google.crypto.tink.internal

import kotlin.reflect.KProperty

abstract class h_2<V>(initialValue: V, @Suppress("UNUSED_PARAMETER") kind: Int) {
    private var value: V = initialValue

    /** Runs after each change of the value, with the old and new values. */
    open fun e(property: KProperty<*>, oldValue: V, newValue: V) {}

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    @Suppress("UNCHECKED_CAST")
    operator fun <T> setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        this.value = value as V
        e(property, oldValue, this.value)
    }
}
