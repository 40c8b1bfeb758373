// Stand-in for the stories SDK's container of a bar item's label (outside code, not served): a plain
// FrameLayout that the label's text view is put in.
package storygroup

import android.content.Context
import android.widget.FrameLayout

open class StoryGroupContainer(context: Context) : FrameLayout(context)
