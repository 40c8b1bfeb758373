// Compose UI's modifier node that delegates to others (DelegatableNode) under the shrinker's name,
// as com/bumptech/glide/PeltedorMappingKt.kt's filterItems extends it.
@file:Suppress("ClassName")

package t3

typealias g_2 = androidx.compose.ui.node.DelegatableNode
