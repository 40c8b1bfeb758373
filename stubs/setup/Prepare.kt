// Stand-in for the ByteMask library's setup step (setup.prepare), which no registry serves under
// this name: it starts the ByteMask instance (stubs/bytemask/ByteMask.kt) for the application.
package setup

import android.content.Context
import bytemask.ByteMask

fun prepare(context: Context) = ByteMask.initialize(context)
