/*
 * Builds a new object on each get() call, choosing the branch by id, which only the constructors
 * set: 0 when module arrives as an l0_2, 1 otherwise. Branch 0 hands the serializer's value, a
 * coroutine scope on the dispatcher and a value made from the Context to q_2.b. Branch 1 passes
 * three fetched dependencies to sn.n_2.
 */
package app.session2

import android.content.Context

class SessionDataProvider : rn.b_2 {

    val id: Int
    val module: pv0.a
    val hiltWorkProvider: pv0.a
    val serializer: rn.c_2

    constructor(hiltWorkProvider: l0_2, module: rn.c_2, serializer: rn.c_2) {
        id = 1
        this.hiltWorkProvider = hiltWorkProvider
        this.module = module
        this.serializer = serializer
    }

    override fun `get`(): Any? {
        when (id) {
            0 -> {
                // This cast holds only for id 0, whose constructor requires module to be an l0_2.
                // Under id 1, module is a plain rn.c_2 and is read through get() instead.
                val appContext: Context = (module as l0_2).b as Context
                val blockingDispatcher = hiltWorkProvider.`get`() as vv0.i
                val sessionDataSerializer: k0_2 = serializer.`get`() as k0_2
                return q_2.b(
                    sessionDataSerializer,
                    oh.a(
                        h1.i1_2(
                            sessionDataSerializer,
                            25
                        ),
                        13
                    ),
                    kotlinx.coroutines.CoroutineScope(blockingDispatcher),
                    mq0.b_2(
                        appContext,
                        2
                    )
                )
            }
            else -> {
                val blockingDispatcher = hiltWorkProvider.`get`() as vv0.i
                val dependency: j1_2 = module.`get`() as j1_2
                val dataStore = serializer.`get`() as w5.f_2
                return sn.n_2(
                    blockingDispatcher,
                    dependency,
                    dataStore
                )
            }
        }
    }

    constructor(module: l0_2, hiltWorkProvider: l0_2, serializer: rn.c_2) {
        id = 0
        this.module = module
        this.hiltWorkProvider = hiltWorkProvider
        this.serializer = serializer
    }
}
