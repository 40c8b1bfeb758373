// Stand-in for one of the stories SDK's layer views of a story page (outside code, not served; the
// shrinker gave it this name): a plain FrameLayout that app.dispatch8.DispatchLambda (kind 7) hands to
// StoryLayerView.addLayer.
package notification

import android.content.Context
import android.widget.FrameLayout

open class NotificationItem(context: Context) : FrameLayout(context)
