// Stand-in: the shrunk name (kind 1) under which app/checkout4/ProviderFactory.kt kind 8 makes a DrawablePainter's
// drawable callback; hands on to the painter's own callback (its size refresh and main-thread scheduling).
package androidx.vectordrawable.graphics.drawable

import android.graphics.drawable.Drawable
import compose.drawable.DrawablePainter

class d_2(painter: DrawablePainter, val kind: Int) : Drawable.Callback by painter.callback
