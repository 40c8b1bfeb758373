/*
 * Posts a delayed task to a basket screen's content view: kind 0 waits 750 ms and then posts it,
 * and any other kind reruns the kind 0 path each time the screen reaches RESUMED.
 */
package app.checkout.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.huawei.hms.locationSdk.y1_2
import kotlinx.coroutines.delay

class DelayedScreenRefresh(private val screen: BasketFragment,
            private val kind: Int) {

  internal suspend fun run() {

    when (kind){
      0-> delay(750L)
          .also {
            screen.binding.contentView.post(
              y1_2(
                screen,
                15
              )
            )
          }

      else -> screen.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        DelayedScreenRefresh ( screen,0).run()
      }
    }
  }
}
