package app.progress

import android.animation.ValueAnimator
import app.graphics.AnimatedDrawable
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class ProgressAnimatorListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kind 0 drives a CircularProgressBar from the animated value; any other kind only asks an
        // AnimatedDrawable to redraw.
        if (kind == 0) {
            val progressBar = target as CircularProgressBar
            // A non-Float animated value is skipped instead of throwing.
            val progress = animation.animatedValue as? Float
            if (progress != null) {
                if (progressBar.indeterminateMode) {
                    CircularProgressBar.b(progressBar, progress)
                } else {
                    progressBar.progress = progress
                }

                //angles
                if (progressBar.indeterminateMode) {
                    // Progress maps 0..100 onto 0..360 degrees. For example, 50 gives 180, so the
                    // start angle is 450 or 90 depending on CircularProgressBar.e(y).
                    val angle = (progress * 360 / 100)
                    val startAngle =
                        270 + if (CircularProgressBar.e(progressBar.y)) angle else -angle
                    CircularProgressBar.c(progressBar, startAngle)
                }
            }
        } else {
            val drawable = target as AnimatedDrawable
            drawable.invalidateSelf()
        }
    }
}
