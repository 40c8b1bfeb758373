// Glide's request lifecycle under the shrinker's name (qh.g_2): the served public interface.
package qh

typealias g_2 = com.bumptech.glide.manager.Lifecycle
