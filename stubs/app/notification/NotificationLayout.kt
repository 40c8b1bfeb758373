// Stand-in for the stories SDK's notification layer layout (outside code, not served), as
// app.masterpass.otp.DispatchingSupplier (kind 22) sets its gravity: a plain LinearLayout.
package app.notification

import android.content.Context
import android.widget.LinearLayout

class NotificationLayout(context: Context) : LinearLayout(context)
