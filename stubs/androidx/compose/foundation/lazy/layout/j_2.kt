// Stand-in for a shrunk Compose lazy-layout composable (androidx.compose.foundation.lazy.layout.j_2.c)
// as app.checkout.address.DispatchingLambda kind 1 calls it again from an item's restart scope: it
// composes the item's content with the composer and changed flags it is given.
@file:Suppress("ClassName")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import app.lazy.LazyScope

object j_2 {
    @JvmStatic
    fun c(item: LazyScope.Item, composer: Composer, changed: Int) = item.content(composer, changed)
}
