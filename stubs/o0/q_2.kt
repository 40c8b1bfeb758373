// Stand-in for CameraX's zero-shutter-lag image holder under the shrinker's name, as
// app.callbacks2.DispatchTask kind 3 reads it: whether it is in use (c) and its image writer (b).
package o0

import android.media.ImageWriter
import java.util.concurrent.atomic.AtomicBoolean

class q_2(@JvmField val c: AtomicBoolean, @JvmField val b: ImageWriter?)
