// Stand-in for Compose foundation's text field scroller position (internal; shrunk to s1.a1_2):
// the scroll orientation and offset that its saver restores.
package s1

import androidx.compose.foundation.gestures.Orientation

@Suppress("ClassName")
class a1_2(@JvmField val orientation: Orientation, @JvmField var offset: Float)
