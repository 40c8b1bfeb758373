package backnav

import androidx.activity.OnBackPressedCallback
import com.belrator.android.ui.MainActivity

/** Back on the main screen goes back through its screens, and leaves the app from the first one. */
object BackNavigation {
    fun install(activity: MainActivity) {
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!activity.navController.popBackStack()) {
                    activity.finish()
                }
            }
        })
    }
}
