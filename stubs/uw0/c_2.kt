// Stand-in for a kotlinx.coroutines class under the shrinker's name that is not identified: the
// type of the value that app/flow/coroutine/DelegatingContinuation.java keeps (downstream) between
// resumptions; nothing is called on it.
@file:Suppress("ClassName")

package uw0

open class c_2
