// The shrinker's name for the suspend block a Room transaction runs, as app.util8.MetadataDecoder
// hands it to app.tasks.DispatchRunnable kind 8.
@file:Suppress("ClassName")

package j9

typealias a = suspend kotlinx.coroutines.CoroutineScope.() -> Any?
