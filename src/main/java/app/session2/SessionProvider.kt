/*
 * Builds a new object on each get() call, branching on id. Id 0 builds q_2.b with a logging
 * corruption handler and a scope on the dispatcher, id 1 builds f0_2 from the context, and any
 * other id builds sn.d_2. The secondary constructor fixes id at 2 and swaps the argument order.
 */
package app.session2

import android.content.Context

class SessionProvider(
    val module: l0_2,
    val hiltWorkProvider: rn.c_2,
    val id: Int
) : rn.b_2 {

    override fun `get`(): Any? {
        when (id) {
            0 -> {
                val appContext: Context = module.b as Context
                val blockingDispatcher = hiltWorkProvider.`get`() as vv0.i
                val corruptionHandler = oh.a(SwitchFunction(0), 13)
                val coroutineScope = kotlinx.coroutines.CoroutineScope(blockingDispatcher)
                val dataStoreFile = mq0.b_2(appContext, 1)
                return q_2.b(
                    sn.h_2.a_3,
                    corruptionHandler,
                    coroutineScope,
                    dataStoreFile
                )
            }
            1 -> {
                val appContext: Context = module.b as Context
                val dependency: k1_2 = hiltWorkProvider.`get`() as k1_2
                return f0_2(
                    appContext,
                    dependency
                )
            }
            else -> {
                val dependency: b_2 = hiltWorkProvider.`get`() as b_2
                // In this branch module.b must hold a vv0.i rather than the Context the other
                // branches expect; a mismatch throws ClassCastException.
                val context = module.b as vv0.i
                return sn.d_2(
                    dependency,
                    context
                )
            }
        }
    }

    constructor(hiltWorkProvider: rn.c_2, module: l0_2) : this(module, hiltWorkProvider, 2)
}
