/*
 * Keeps a value across compositions and links it to a SaveableStateRegistry through a Saver.
 * rememberSaveable stores a SaveableHolder in the composer on first use and reuses its value while
 * the inputs match by content. It then builds or reuses a SaveableEffect from the same data and
 * passes it to b_2.e.
 */
package app.saveable

import androidx.compose.runtime.b_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u_2
import autorestore.AutoRestoreFunction
import autosave.AutoSaveFunction
import effects.SaveableEffect
import savers.LambdaSaver
import savescope.ScopedSaveFunction

// Saver used when the caller does not provide its own.
@JvmField
val defaultSaver = LambdaSaver(23, AutoSaveFunction(16), AutoRestoreFunction(12))

fun unsavableMessage(value: Any?): String {
    return "$value cannot be saved using the current SaveableStateRegistry. " +
            "The default implementation only supports types which can be stored inside the " +
            "Bundle. Please consider implementing a custom Saver for this class and pass it " +
            "to rememberSaveable()."
}

// Builds a saver from a save function and a restore function.
fun createSaver(
    save: (Any?, Any?) -> Any?,
    restore: (Any?) -> Any?
): LambdaSaver = LambdaSaver(23, ScopedSaveFunction(save, 23), restore)

fun rememberSaveable(
    inputs: Array<Any?>,
    saver: Saver<Any?, Any>,
    init: () -> Any?,
    c: Composer,
    changed: Int,
): Any? {
    val composer = c as u_2
    // The key is composer.T written in base 36; for example, 1000 becomes rs.
    val key = composer.T.toString(Character.MAX_RADIX)
    val registry = composer.j(LocalSaveableStateRegistry) as SaveableStateRegistry?
    var remembered = composer.K()
    if (remembered === n_2.a) {
        // First composition: restore from the registry if possible, otherwise create a new value.
        val restored = registry?.consumeRestored(key)?.let { saver.restore(it) }
        val created = SaveableHolder(saver, registry, key, restored ?: init(), inputs)
        composer.f0(created)
        remembered = created
    }
    val holder = remembered as SaveableHolder
    var value: Any? = null
    // Inputs are compared by content, so a new array with equal elements still reuses the held
    // value; a mismatch or a null held value calls init() again.
    if (inputs.contentEquals(holder.inputs)) {
        value = holder.value
    }
    if (value == null) {
        value = init()
    }
    // The infix or evaluates every check; composer.h(saver) is skipped when the masked flag is 32
    // or less, e.g. changed 0x20 gives (0x20 and 0x70) xor 0x30 = 0x10.
    val invalid = composer.h(holder) or
            ((changed and 0x70 xor 0x30) > 32 && composer.h(saver) || changed and 0x30 == 32) or
            composer.h(registry) or composer.f(key) or composer.h(value) or composer.h(inputs)
    var effect = composer.K()
    if (invalid || effect === n_2.a) {
        effect = SaveableEffect(holder, saver, registry, key, value, inputs, 1)
        composer.f0(effect)
    }
    @Suppress("UNCHECKED_CAST")
    b_2.e(effect as () -> Unit, composer)
    return value
}

fun rememberSaveableWithCopy(
    inputs: Array<Any?>,
    saver: Saver<Any?, Any>,
    init: () -> Any?,
    c: Composer,
    changed: Int
): Any? {
    // The rewritten flag word always has bits 0x70 clear, so 0 xor 0x30 = 48 and the saver check
    // in rememberSaveable always runs; copyOf makes a shallow copy of the inputs.
    return rememberSaveable(inputs.copyOf(), saver, init, c, changed shl 3 and 0x1c00 or 0x180)
}
