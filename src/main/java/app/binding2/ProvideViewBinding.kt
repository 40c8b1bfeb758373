package app.binding2

import android.view.View
import androidx.fragment.app.Fragment
import app.util.viewBinding
import kotlin.properties.ReadOnlyProperty

/** The fragment view-binding delegate (app.util.viewBinding) under the name the combine screen calls it by. */
fun <T : Any> Fragment.provideViewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(bind)
