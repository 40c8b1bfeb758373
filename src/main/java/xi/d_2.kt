// ExoPlayer's connectivity broadcast receiver, merged by the shrinker under this name: its observer
// (b); each broadcast has the observer's executor find the network type again
// (app.callbacks2.DispatchTask's last kind).
package xi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.callbacks2.DispatchTask
import w6.p_2

class d_2(@JvmField val b: Any?, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (b as p_2).c.execute(DispatchTask(29, this, context))
    }
}
