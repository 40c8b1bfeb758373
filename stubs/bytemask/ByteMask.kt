// Stand-in for the ByteMask secret-masking library's entry object, which no registry serves under
// this name. The app only starts it and reads the instance back; nothing is unmasked through it.
package bytemask

import android.content.Context

class ByteMask private constructor(val context: Context) {

    companion object {
        /** The started instance; null until [initialize] has run. */
        @Volatile
        @JvmStatic
        var instance: ByteMask? = null
            private set

        @JvmStatic
        fun initialize(context: Context) {
            synchronized(this) {
                if (instance == null) instance = ByteMask(context.applicationContext ?: context)
            }
        }
    }
}
