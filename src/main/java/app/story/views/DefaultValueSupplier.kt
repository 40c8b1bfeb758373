/*
 * Returns a value chosen by variant and builds it anew on each invoke, so nothing is cached.
 * Variants 5 and 9, and any value not listed, give a main-looper Handler. Variant 2 gives a
 * `ReelsGroupRecyclerView$linearLayoutManager$2$1` built with 1 and false, and the rest give Unit.
 */
package app.story.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.fentavio.peltedor.verticalfeed.group.`ReelsGroupRecyclerView$linearLayoutManager$2$1`

internal class DefaultValueSupplier(private val arity: Int, private val variant: Int) : () -> Any {

    /**
     * The context is not read here, and this form fixes variant 2.
     */
    constructor(context: Context) : this(0, 2)

    override fun invoke(): Any {
        return when (variant) {
            0 -> Unit
            1 -> Unit
            2 -> `ReelsGroupRecyclerView$linearLayoutManager$2$1`(1, false)
            3 -> Unit
            4 -> Unit
            5 -> Handler(Looper.getMainLooper())
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Handler(Looper.getMainLooper())
            else -> Handler(Looper.getMainLooper())
        }
    }

    /**
     * These shared instances cover every variant except 2, and variant 10 falls into the else
     * branch.
     */
    companion object {
        val unitSupplierOne = DefaultValueSupplier(0,0)
        val unitSupplierTwo = DefaultValueSupplier(0,1)
        val unitSupplierThree = DefaultValueSupplier(0,3)
        val unitSupplierFour = DefaultValueSupplier(0,4)
        val mainHandlerSupplier = DefaultValueSupplier(0,5)
        val unitSupplierSix = DefaultValueSupplier(0,6)
        val unitSupplierSeven = DefaultValueSupplier(0,7)
        val unitSupplierEight = DefaultValueSupplier(0,8)
        val mainHandlerSupplierNine = DefaultValueSupplier(0,9)
        val mainHandlerSupplierTen = DefaultValueSupplier(0,10)
    }


}
