// The shrinker's name for AndroidX's Fragment, as app/support3/CommonUtilsKt.kt's fragment result
// helpers (called with the screens' fragments) read it.
@file:Suppress("ClassName")

package androidx.fragment.app

typealias j0_2 = Fragment
