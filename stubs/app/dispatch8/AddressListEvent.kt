// Stand-in for one of the stories SDK's layer views of a story page (outside code, not served; the
// shrinker gave it this name in the page's package): a plain FrameLayout that app.dispatch8.DispatchLambda
// (kind 6) hands to StoryLayerView.addLayer.
package app.dispatch8

import android.content.Context
import android.widget.FrameLayout

open class AddressListEvent(context: Context) : FrameLayout(context)
