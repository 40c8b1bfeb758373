// Stand-in: the shrinker's name for androidx.core's ContentInfoCompat.BuilderCompat (private in the
// library), the builder interface that the app's merged class implements for API 31's ContentInfo.
package androidx.core.view

import android.net.Uri
import android.os.Bundle

interface c_2 {
    fun a(uri: Uri?)

    fun build(): ContentInfoCompat

    fun e(flags: Int)

    fun setExtras(bundle: Bundle?)
}
