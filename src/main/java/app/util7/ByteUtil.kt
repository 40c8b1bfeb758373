package app.util7

import android.view.View
import androidx.fragment.app.Fragment
import app.util.viewBinding as fragmentViewBinding
import kotlin.properties.ReadOnlyProperty

/** The view binding delegate under the helper name that the force-update dialog calls. */
object ByteUtil {
    fun <T : Any> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        fragment.fragmentViewBinding(bind)

    /** A value made on first use, as the screens' lazy fields take it (their lambda classes). */
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

    fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
