// The shrinker's names for AppCompatDelegateImpl (m0), which the library keeps package-private,
// and AppCompatCallback (r_2). m0 wraps an activity's delegate and hands on to the delegate's
// package-private fields and method that the code's copy of its action mode callback wrapper
// reads under minified names.
package androidx.appcompat.app

import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.ActionBarContextView
import androidx.core.view.ViewPropertyAnimatorCompat

typealias r_2 = AppCompatCallback

class m0(delegate: AppCompatDelegate) {
    private val impl = delegate as AppCompatDelegateImpl

    /** The sub-decor view. */
    val A: ViewGroup get() = impl.mSubDecor

    /** The window of the action mode popup, if one shows it. */
    val w: PopupWindow? get() = impl.mActionModePopup

    val l: Window get() = impl.mWindow

    /** The task that shows the action mode popup. */
    val x: Runnable? get() = impl.mShowActionModePopup

    /** The view that shows the action mode. */
    val v: ActionBarContextView? get() = impl.mActionModeView

    /** The running fade of the action mode view. */
    var y: ViewPropertyAnimatorCompat?
        get() = impl.mFadeAnim
        set(value) {
            impl.mFadeAnim = value
        }

    val n: AppCompatCallback? get() = impl.mAppCompatCallback

    /** The action mode that shows. */
    var u: ActionMode?
        get() = impl.mActionMode
        set(value) {
            impl.mActionMode = value
        }

    fun H() = impl.updateBackInvokedCallbackState()
}
