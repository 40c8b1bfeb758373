package app.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of a fragment's view, made by [bind] from the view on first use and dropped when the
 * view is destroyed, so the next view gets a new one.
 */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(bind)

/** The same delegate in the form the store list page calls it: the fragment first, then a binding function typed as Any. */
@Suppress("UNCHECKED_CAST")
@JvmName("viewBindingOf")
fun <T : Any> viewBinding(fragment: Fragment, bind: (Any?) -> Any?): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate { view -> bind(view) as T }

class FragmentViewBindingDelegate<T : Any>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = bind(thisRef.requireView())
        binding = created
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return created
    }
}
