// Stand-in for the stories SDK's shrunk cart holder (outside code, not served) as
// app.scatter.MultiActionLambda (kind 22) writes it: g is its observable cart property, j the
// holder's property references (j[1] the cart).
@file:Suppress("ClassName")

package rg

import com.fentavio.peltedor.data.managers.product.STRCart
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class e_2 {
    @JvmField val g: ReadWriteProperty<Any?, STRCart?> = Delegates.observable(null) { _, _, _ -> }

    var cart: STRCart? by g

    companion object {
        @JvmField val j: Array<KProperty<*>> = arrayOf(e_2::g, e_2::cart)
    }
}
