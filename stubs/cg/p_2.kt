// Stand-in for the stories SDK's shrunk product catalog layer view (outside code, not served) as
// app.scatter.MultiActionLambda (kind 12) reads it: the reaction handler the story list sets on
// it (e: the reaction, the layer item and three details) and the layer item it shows.
@file:Suppress("ClassName", "FunctionName")

package cg

import android.content.Context
import android.widget.FrameLayout
import tracking.CartAction

fun interface UserReaction {
    fun e(action: CartAction, item: Any?, first: Any?, second: Any?, third: Any?)
}

/** The layer item shown is the app's app.peltedor.model.StoryLayerItem. */
open class p_2(context: Context, private val layerItem: Any?) : FrameLayout(context) {
    var onUserReaction: UserReaction = UserReaction { _, _, _, _, _ -> }

    fun `getOnUserReaction$peltedor_release`(): UserReaction = onUserReaction

    @Suppress("UNCHECKED_CAST")
    fun <T> `getPeltedorLayerItem$peltedor_release`(): T = layerItem as T
}
