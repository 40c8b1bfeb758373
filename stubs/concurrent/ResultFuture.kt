// Stand-in for concurrent-futures' completer as CameraX keeps it for a preview surface
// (camera.view.TextureViewImpl): the completer of the surface's future.
package concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

class ResultFuture(@JvmField val completer: CallbackToFutureAdapter.Completer<Any?>)
