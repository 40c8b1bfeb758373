/*
 * Suspend function object whose kind picks one action: run a block built from holder in a nested
 * coroutine scope, or pass 1.0f or 0.0f to one of holder's members.
 */
package app.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ImageZoomCoroutine(
    val holder: nx0.p_2,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            0 -> coroutineScope(nx0.o_2(holder, null, 0) as suspend CoroutineScope.() -> Unit)

            1 -> holder.b.f(1.0f)

            2 -> holder.c.f(0.0f)

            else -> holder.d.f(0.0f)
        }
    }
}
