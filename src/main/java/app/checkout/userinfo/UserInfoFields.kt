package app.checkout.userinfo

import android.view.View
import android.view.animation.Animation

/** The texts of the screen's four fields (UserInfoViewModel.rawFlow). */
data class UserInfoFields(
    val name: String,
    val addressLine: String,
    val city: String,
    val phone: String,
)

/** Runs an animation of the view model's morphAnim on the screen's button. */
fun View.applyAnimation(animation: Animation) = startAnimation(animation)
