// Stand-in for a library's processor of filter rules (app.callbacks.DispatchLambda kind 12 hands it one).
package app.common

import app.common3.FilterRule

fun interface ConfigProcessor {
    fun process(rule: FilterRule): Any?
}
