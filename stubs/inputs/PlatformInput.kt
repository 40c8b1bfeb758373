// Stand-in for Compose UI's platform text input host (the view that text input sessions are opened
// on), as compose.graphics.CallbackDispatcher (kind 12) hands it to a session holder.
package inputs

import android.view.View

class PlatformInput(@JvmField val view: View)
