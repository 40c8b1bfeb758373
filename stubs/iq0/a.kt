// Stand-in for Glide's internal empty request manager tree node (the shrinker named it iq0.a, a
// merged class whose kind 0 is that node; Glide keeps it package-private): a request manager with
// no descendants.
package iq0

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

class a(@JvmField val kind: Int) : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
