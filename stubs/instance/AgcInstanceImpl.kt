// Stand-in for the instance of Huawei's AppGallery Connect SDK, which no registry serves: it
// holds the options (the app's context) it was made with.
package instance

import android.content.Context

class AgcInstanceImpl(context: Context) {
    /** The instance's options. */
    class Options(@JvmField val context: Context)

    @JvmField val options = Options(context)
}
