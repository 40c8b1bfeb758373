// The request manager class that Glide's annotation processor generates for an app's Glide module
// (app/support/AppUtils.kt builds it as the request manager factory): a RequestManager on the served
// public constructor.
package imageloading

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerTreeNode

class GlideRequests(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context) :
    RequestManager(glide, lifecycle, treeNode, context)
