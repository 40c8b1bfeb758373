// Stand-in for a library callback that takes a result as two values (SwitchRunnable kind 21).
package app.results

fun interface ResultHolder {
    fun onResult(first: Any?, second: Any?)
}
