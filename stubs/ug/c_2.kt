// Stand-in for a stories SDK layer view under the shrinker's name: its shown state (d), as
// app.callbacks2.DispatchTask kind 19 shows it.
package ug

class c_2 {
    @JvmField var d: Int = 0
}
