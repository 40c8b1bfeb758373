// Stand-in for the stories SDK renderer's swipe-up product layer (outside code, not served).
package storyproduct

import android.content.Context
import storyview.LayerHost
import com.fentavio.peltedor.config.STRConfig
import storylayer.StoryLayerView

class StorySwipeLayer(context: Context, val config: STRConfig) : StoryLayerView(context) {
    var verticalFeed: Boolean = false
    var onWishlistUpdate: ((Any?) -> Unit)? = null
}

/** A wishlist change of the swipe layer; the stand-in renderer sends none. */
class WishlistUpdateHandler(private val forwarder: LayerHost, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(update: Any?) = Unit
}
