package app.progress

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.mikhaellopez.circularprogressbar.CircularProgressBars

class ProgressAnimatorListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kind 0 drives a CircularProgressBar from the animated value; any other kind only asks an
        // animated Drawable to redraw.
        if (kind == 0) {
            val progressBar = target as CircularProgressBar
            // A non-Float animated value is skipped instead of throwing.
            val progress = animation.animatedValue as? Float
            if (progress != null) {
                if (progressBar.indeterminateMode) {
                    CircularProgressBars.setProgressIndeterminateMode(progressBar, progress)
                } else {
                    progressBar.progress = progress
                }

                //angles
                if (progressBar.indeterminateMode) {
                    // Progress maps 0..100 onto 0..360 degrees. For example, 50 gives 180, so the
                    // start angle is 450 or 90 depending on the indeterminate direction.
                    val angle = (progress * 360 / 100)
                    val startAngle =
                        270 + if (CircularProgressBars.isToRight(progressBar, CircularProgressBars.direction(progressBar))) angle else -angle
                    CircularProgressBars.setStartAngleIndeterminateMode(progressBar, startAngle)
                }
            }
        } else {
            val drawable = target as Drawable
            drawable.invalidateSelf()
        }
    }
}
