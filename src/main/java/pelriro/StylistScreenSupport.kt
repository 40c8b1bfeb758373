package pelriro

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import android.view.WindowManager
import app.deeplink.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.lcw.navigation.ScreenDestination
import timber.log.Timber
import util.hideKeyboard as hideActivityKeyboard

// What the questionnaire's effect collector (StylistEffectCollector) calls on the app's own
// navigation, views and analytics.

/** The questionnaire's analytics events, logged as the app's other plain events are. */
object PelriRoAnalytics {
    fun sendEventAfStylistLaunch() = Timber.i("Stylist: launch")

    fun sendEventPelriRoFinish() = Timber.i("Stylist: finish")
}

/** The questionnaire's routes: the sign-in it needs and its results, through the app's navigator. */
object NavigationHelper {
    const val LOGIN_REQUEST_CODE = 1001

    fun openLogin(fragment: PelriRoFragment, destination: ScreenDestination, requestCode: Int) =
        fragment.navigator.navigateTo(fragment.findNavController(), destination)

    fun openStylistResults(fragment: PelriRoFragment) =
        fragment.navigator.navigateTo(fragment.findNavController(), ScreenDestination.PelriRoProduct)
}

/** The screen to come back to after the sign-in: the one the event names, else the questionnaire. */
fun Any?.toRedirectUiModel(): ScreenDestination = this as? ScreenDestination ?: ScreenDestination.PelriRo

object SnackUtil {
    fun showDefaultErrorSnack(fragment: PelriRoFragment, resId: Int) =
        Snackbar.make(fragment.requireView(), fragment.localizedStrings.getString(resId), Snackbar.LENGTH_SHORT).show()
}

/** The hosting activity as the app's base activity, or null. */
val Fragment.baseCommonActivity: BaseActivity? get() = activity as? BaseActivity

fun BaseActivity.hideKeyboard() = hideActivityKeyboard()

/** Lets the window take touches again (clears FLAG_NOT_TOUCHABLE). */
fun BaseActivity.enableInteractions() = window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

fun PelriRoFragment.softBack() = navigator.navigateUp(findNavController())

/** Hides the view. */
val View.gone: Unit get() { visibility = View.GONE }

fun Context.longToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/** Loads the image with a placeholder and an error drawable (0: none). */
fun ImageView.loadImage(url: String?, placeHolder: Int, error: Int) {
    Glide.with(context).load(url).placeholder(placeHolder).error(error).into(this)
}
