// Stand-in for a font request's holder of its callback (app.tasks2.DispatchRunnable kind 17 hands
// it the typeface).
package fonts

import androidx.core.content.res.ResourcesCompat

class FontCallbackHolder(val callback: ResourcesCompat.FontCallback?)
