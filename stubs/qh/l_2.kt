// Stand-in for Glide's request manager factory under the shrinker's names (qh.l_2, its build() n();
// the served RequestManagerRetriever.RequestManagerFactory has the member under its own name): builds
// the request manager of one lifecycle.
package qh

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

interface l_2 {
    fun n(glide: Glide, lifecycle: g_2, treeNode: n_2, context: Context): RequestManager
}
