// Stand-ins for the stories SDK's layer views of a story page (outside code, not served): plain
// FrameLayouts that app.dispatch8.DispatchLambda hands to StoryLayerView.addLayer.
package layers

import android.content.Context
import android.widget.FrameLayout

open class StoryLayerButton(context: Context) : FrameLayout(context)

open class StoryLayerContent(context: Context) : FrameLayout(context)

open class StoryLayerFavorites(context: Context) : FrameLayout(context)

open class StoryLayerGroup(context: Context) : FrameLayout(context)

open class StoryLayerMedia(context: Context) : FrameLayout(context)

open class StoryLayerPage(context: Context) : FrameLayout(context)

open class StoryLayerSettings(context: Context) : FrameLayout(context)

open class StoryLayerText(context: Context) : FrameLayout(context)

open class StoryLayerVideo(context: Context) : FrameLayout(context)
