// Stand-in for a library's owner type under the shrinker's name (outside code, not identified), as
// app/core/AppHelpers.kt (kind 20) keeps it with an identity set of its members; nothing is read on it.
@file:Suppress("ClassName")

package n9

open class a0_2
