/*
 * Records applier operations as integer codes, keeping int operands in one buffer and object
 * operands in another, then replays them onto an applier in a. Each recording method writes its
 * code and then its operands, and replay reads them back in that same order, so the operand count
 * for each code must match on both sides. A replay that succeeds clears both buffers; a failed one
 * is wrapped with the position it reached, and h is called on the applier either way.
 */
package androidx.compose.runtime

internal class a2_2(val c: Any?) : c_2 {
    val a = a1.y_2()
    val b = a1.i0_2()

    /**
     * For code 8, the applier's c gets its a called if it is a j_2 that rememberManager.f's k
     * accepts; it is then kept in exceptions, which is passed to l_2 if a later step fails.
     */
    fun a(applier: t3.c2_2, rememberManager: sa.r_2) {
        val m = this.a
        val m2 = this.b
        val size: Int = m.b
        var objectIndex = 0
        val operationIndex = 0

        val exceptions = a1.i0_2()
        // Advanced as each operation word is read, so a failure reports the position reached.
        var index = operationIndex

        try {
            try {
                while (index < size) {
                    val code = m.b(index++)
                    when (code) {
                        0 -> applier.n()
                        1 -> applier.k(m2.e(objectIndex++))
                        2 -> applier.e(m.b(index++), m.b(index++))
                        3 -> applier.d(m.b(index++), m.b(index++), m.b(index++))
                        4 -> applier.a()
                        5 -> applier.j(m.b(index++), m2.e(objectIndex++))

                        // Recorded, but not replayed onto the applier.
                        6 -> {
                            m.b(index++)
                            m2.e(objectIndex++) as t3.d0_2?
                        }

                        7 -> {
                            val operation = m2.e(objectIndex++) as Any?.(Any?) -> Unit
                            val value = m2.e(objectIndex++)
                            applier.f(operation, value)
                        }

                        8 -> {
                            val current = applier.c
                            if (current is j_2) {
                                if ((rememberManager.f as k2.b_2).k(current)) {
                                    current.a()
                                }
                            }

                            exceptions.a(current)
                            applier.l()
                        }
                    }
                }

                // Every recorded object should have been consumed; k stores one object and code 1
                // reads one, so a mismatch means some code read the wrong number.
                if (objectIndex != m2.b) {
                    v_2.c("Applier operation size mismatch")
                }

                // The buffers are reset only after a full pass, so a failed replay leaves them
                // intact for l_2.
                m2.c()
                val empty = 0
                m.b = empty
            } catch (e: Exception) {
                // The wrapped exception carries both buffers, the collected values, the index
                // reached and the cause.
                throw l_2(m2, exceptions, m, index, e)
            }
        } finally {
            // h runs whether the replay finishes or throws.
            applier.h()
        }
    }

    override fun d(first: Int, second: Int, third: Int) {
        this.a.a(3)
        this.a.a(first)
        this.a.a(second)
        this.a.a(third)
    }

    override fun e(first: Int, second: Int) {
        this.a.a(2)
        this.a.a(first)
        this.a.a(second)
    }

    override fun f(layoutItemProvider: Any?.(Any?) -> Unit, lazyLayoutPrefetchState: Any?) {
        this.a.a(7)
        this.b.a(layoutItemProvider)
        this.b.a(lazyLayoutPrefetchState)
    }

    /**
     * The operands still have to be written, because replay skips them and both read positions
     * must stay aligned.
     */
    override fun g(i: Int, obj: Any?) {
        this.a.a(6)
        this.a.a(i)
        this.b.a(obj)
    }

    override fun i(): Any? = this.c

    override fun j(i: Int, itemContentFactory: Any?) {
        this.a.a(5)
        this.a.a(i)
        this.b.a(itemContentFactory)
    }

    override fun k(obj: Any?) {
        this.a.a(1)
        this.b.a(obj)
    }

    /**
     * Code 8 takes no operands.
     */
    override fun l() {
        this.a.a(8)
    }

    override fun n() {
        this.a.a(0)
    }
}
