// The Compose runtime's state holder under the shrinker's name: the served State (its value), as
// app.dispatch5.ActionDispatcher kind 23 reads a span's size from it.
@file:Suppress("ClassName")

package androidx.compose.runtime

typealias q2_2 = State<Any?>
