package ui.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.material.snackbar.Snackbar

/**
 * [action]'s value, if it has one, is not used (merged actions such as the store map's give one).
 * Callers name the interval and the action in several ways (interval, debounceLatency, delay,
 * timeout, debounceMs; onClick, target, a trailing lambda): each name is taken.
 */
@JvmOverloads
internal fun View.setDebouncedClickListener(
    delayMillis: Long = 500L,
    action: (() -> Any?)? = null,
    interval: Long? = null,
    debounceLatency: Long? = null,
    delay: Long? = null,
    timeout: Long? = null,
    debounceMs: Long? = null,
    onClick: (() -> Any?)? = null,
    target: (() -> Any?)? = null,
    block: (() -> Any?)? = null,
) {
    val click = action ?: onClick ?: target ?: block ?: return
    val window = interval ?: debounceLatency ?: delay ?: timeout ?: debounceMs ?: delayMillis
    setOnClickListener(DebouncedClickListener(window) { click() })
}

/** The same listener, called with the view as its first argument. */
@JvmName("setDebouncedClickListenerOf")
internal fun setDebouncedClickListener(view: View, delayMillis: Long, action: () -> Any?) =
    view.setDebouncedClickListener(delayMillis, action)

internal fun View.showKeyboard() {
    context.getSystemService(Context.INPUT_METHOD_SERVICE)?.apply {
        (this as? InputMethodManager)?.showSoftInput(
            this@showKeyboard,
            InputMethodManager.SHOW_IMPLICIT,
        )
    }
}

internal fun View.fadeIn(duration: Long) {
    visibility = View.VISIBLE
    alpha = 0f
    // Starts 100 px above its place and slides down while fading in.
    translationY = -100f

    // Clearing the listener stops one left by an earlier fadeOut from firing after this fade-in.
    animate()
        .translationY(0f)
        .alpha(1f)
        .setDuration(duration)
        .setListener(null)
        .start()
}

internal fun View.fadeOut(duration: Long) {
    animate()
        .translationY(-100f)
        .alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        })
        .start()
}

/**
 * Fades in over 500 ms. The fade-out starts 3000 ms after the call, so the view is fully shown for
 * about 2.5 s.
 */
internal fun View.fadeInDelayed() {
    fadeIn(500)
    this.postDelayed({
        fadeOut(500)
    }, 3000)
}

/** A short snackbar on [view] showing [title], with one button, [buttonText], that runs [buttonAction]. */
internal fun showShortSnack(view: View, title: String, buttonText: String, buttonAction: () -> Unit) {
    Snackbar.make(view, title, Snackbar.LENGTH_SHORT).setAction(buttonText) { buttonAction() }.show()
}
