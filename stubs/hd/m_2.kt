// Stand-in for ExoPlayer's display info callback under the shrinker's name (Android 12 and later):
// a 5G non-standalone connection shows as network type 10, any other LTE as 5
// (app.callbacks2.DispatchTask's last kind registers it).
package hd

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi
import w6.p_2

@RequiresApi(Build.VERSION_CODES.S)
class m_2(private val observer: p_2, private val kind: Int) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
        val type = displayInfo.overrideNetworkType
        observer.m(if (type == 3 || type == 4 || type == 5) 10 else 5)
    }
}
