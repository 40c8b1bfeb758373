// Stand-ins for the stories SDK's layer views under the shrinker's names, as
// app.callbacks2.DispatchTask kinds 11-15 show them: the state each keeps (b, its shown state; u,
// the selected option of b0_2).
@file:Suppress("ClassName")

package tg

class b_2 {
    @JvmField var b: Int = 0
}

class j_2

class l_2

class d0_2

class b0_2 {
    @JvmField var selected: Int? = null

    companion object {
        @JvmStatic
        fun u(view: b0_2, selected: Int?) {
            view.selected = selected
        }
    }
}
