// Stand-in for a library's clock interface under the shrinker's name in this package: the elapsed
// real time it measures with.
package app.common

interface ComponentContract {
    fun getElapsedRealtime(): Long
}
