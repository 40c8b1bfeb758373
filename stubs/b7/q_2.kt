// Guava's Function under the shrinker's name (app.callbacks2.DispatchTask kind 27, the update that
// media3's BackgroundThreadStateHandler runs); Guava is not on the compile path: apply_2 is apply.
@file:Suppress("ClassName")

package b7

fun interface q_2 {
    fun apply_2(input: Any?): Any?
}
