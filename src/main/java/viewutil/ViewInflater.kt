package viewutil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a list row's layout into [parent] (the shrinker's outlined helper; [name] is the checked argument's name). */
object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, name: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
