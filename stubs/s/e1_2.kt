// Stand-ins for two CameraX camera2 parts under the shrinker's names (app.callbacks2.DispatchTask
// kinds 1 and 2): each is handed the completer of a future to complete once its work is done; they
// hold no pending work, so they complete it at once.
package s

import u4.h_2

class e1_2 {
    fun c(completer: h_2) {
        completer.a(null)
    }
}

class w1_2 {
    fun a(completer: h_2, attempt: Int) {
        completer.a(null)
    }
}
