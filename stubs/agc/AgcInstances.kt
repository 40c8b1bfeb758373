// Stand-in for the instance registry of Huawei's AppGallery Connect SDK, which no registry
// serves: it keeps the one instance that initialize made.
package agc

import android.content.Context
import instance.AgcInstanceImpl

object AgcInstances {
    @Volatile private var instance: AgcInstanceImpl? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = AgcInstanceImpl(context.applicationContext ?: context)
    }

    @JvmStatic
    fun getInstance(): AgcInstanceImpl =
        instance ?: throw IllegalStateException("AppGallery Connect is not initialized")
}
