// A dialog under the shrinker's name, as app/peltedor/ui2/DispatchRunnable.kt (kind 22) dismisses it:
// the platform's Dialog.
@file:Suppress("ClassName")

package yf

typealias f_2 = android.app.Dialog
