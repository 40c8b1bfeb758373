// Stand-in for the Facebook SDK's codeless view indexer (com.facebook.appevents.codeless.ViewIndexer)
// with the fields its merged copies read (app.dispatch3.SwitchRunnable kinds 16/17 and
// app.ui.tasks.DeferredTask kind 1): the activity, the UI thread's handler, the indexing timer and
// the last tree's digest. A request is handed on to the library's indexer.
package app.indexing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.ViewIndexer
import java.lang.ref.WeakReference
import java.util.Timer

class ViewHierarchyIndexer(activity: Activity) {
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    val uiThreadHandler: Handler = Handler(Looper.getMainLooper())
    var timer: Timer? = null
    var lastHash: String? = null

    /** Sends the indexing [request] of a tree whose digest is [digest]; the digest is kept once sent. */
    fun sendIndexRequest(request: GraphRequest?, digest: String?) {
        val activity = activityRef.get() ?: return
        if (request == null) return
        ViewIndexer(activity).processRequest(request, digest)
        lastHash = digest
    }

    companion object {
        const val TAG = "ViewHierarchyIndexer"

        @JvmStatic
        fun getTag(): String = TAG
    }
}
