// Stand-in for a library's static helper under the shrinker's name si.a, which
// app/callbacks2/DispatchTask.kt's kind 7 (built by no caller) runs with two texts, a path and a
// button text. Which library it is is not known, so the stand-in does nothing.
@file:Suppress("ClassName")

package si

object a {
    @JvmStatic
    fun j(path: String, buttonText: String) {
    }
}
