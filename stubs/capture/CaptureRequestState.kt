// Stand-ins for CameraX's take-picture request parts under app names, as app.misc.HolderAdapter's
// capture callbacks read them: the request in flight (its dispatcher, whose callbacks (f) get the
// errors, and its completion), the camera request (whether it was aborted), the error of a stage,
// and the callbacks' error consumer.
package capture

import androidx.core.util.Consumer
import camera.CaptureException

class CaptureRequestState(@JvmField val dispatcher: Dispatcher, @JvmField val completion: Completion = Completion()) {
    class Dispatcher(@JvmField val f: Any?)

    class Completion {
        @Volatile var finished = false
            private set

        fun markFinished() {
            finished = true
        }
    }
}

class CaptureRequest {
    @Volatile
    @JvmField
    var aborted = false
}

class CaptureError(@JvmField val stageId: Int, @JvmField val exception: CaptureException)

class CaptureCallbacks(@JvmField val errorConsumer: Consumer<CaptureError>)
