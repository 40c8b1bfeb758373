// Stand-in for media3's handler wrapper (SystemHandlerWrapper, whose handler is private), as
// app.editor.DispatchRunnable kind 3 checks the looper of a volume update's thread through it.
package common

import android.os.Handler

class HandlerWrapper(@JvmField val handler: Handler)
