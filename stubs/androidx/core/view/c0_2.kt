// Stand-in for androidx.core's scroll feedback provider interface under the shrinker's name (not
// public in the served core): told where a scroll hit its limit and how far it progressed.
@file:Suppress("ClassName")

package androidx.core.view

interface c0_2 {
    fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean)

    fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int)
}
