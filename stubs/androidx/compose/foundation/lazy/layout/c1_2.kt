// Stand-in for Compose foundation's lazy list saveable state holder (internal in the library) under
// the shrinker's name, as app.checkout.address.SwitchLambda builds it (kind 2, the holder's saver
// restoring it from the parent registry, the restored values and the wrapped holder) and keeps the
// keys of items that left the composition (kind 1 takes a key off while its item is composed; the
// effect's disposal, b1_2 kind 0, puts it back).
@file:Suppress("ClassName")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

class c1_2(
    parentRegistry: SaveableStateRegistry?,
    restored: Map<*, *>?,
    @JvmField val wrappedHolder: SaveableStateHolder,
) : SaveableStateRegistry by SaveableStateRegistry(
    @Suppress("UNCHECKED_CAST") (restored as Map<String, List<Any?>>?),
    { parentRegistry?.canBeSaved(it) ?: true },
) {
    /** The keys of items composed before and not composed now. */
    @JvmField
    val c = mutableSetOf<Any?>()
}
