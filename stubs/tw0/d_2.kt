// The shrinker's name for kotlinx.coroutines' Android main dispatcher (HandlerContext), as
// app.callbacks2.DispatchTask kind 16 resumes a continuation on it.
@file:Suppress("ClassName")

package tw0

typealias d_2 = kotlinx.coroutines.CoroutineDispatcher
