package hx0

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for kotlinx.serialization's internal per-class value table (a ClassValue of soft
 * references) under its shrunk name: one reference holder per class, made on first use.
 */
class q_2 {
    private val holders = ConcurrentHashMap<Class<*>, t0_2>()

    fun get(type: Class<*>): t0_2 = holders.getOrPut(type) { t0_2() }
}
