package checkout.help

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lcw.feature.view.header.HeaderComponentView

/** A link into the app itself, which MainActivity receives as a deep link. */
sealed class AppDeepLink(val link: String) {
    /** The in-app web view: [link] is [WEB_VIEW] with the page's query. */
    class WebView(link: String) : AppDeepLink(link) {
        companion object {
            const val WEB_VIEW = "lcw://webview"
        }
    }
}

/** Starts [intent]; a link that no activity takes is dropped. */
fun Activity.safeStartActivityFromApp(intent: Intent) {
    try {
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
}

/** Goes back one screen; a fragment outside a navigation graph stays. */
fun Fragment.safePopBackStack() {
    runCatching { findNavController().popBackStack() }
}

/** The header's title with a back button that runs [onBackClick]. */
fun HeaderComponentView.updateHeader(title: String, onBackClick: () -> Unit) =
    setHeaderContent(title, onBackClick)
