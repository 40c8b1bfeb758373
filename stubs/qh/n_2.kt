// Glide's request manager tree node under the shrinker's name (qh.n_2): the served public interface.
package qh

typealias n_2 = com.bumptech.glide.manager.RequestManagerTreeNode
