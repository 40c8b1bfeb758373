package app.flow

import dagger.hilt.internal.Preconditions

/** The checks of the merged Hilt fragment bases: Hilt's own Preconditions under the name they call. */
object FlowBuilders {

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) = Preconditions.checkState(expression, errorMessage)
}
