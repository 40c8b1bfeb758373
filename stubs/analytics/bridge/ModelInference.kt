// Stand-in for the Facebook SDK's on-device model runner as the suggested-events code calls it by a
// task number: hands on to the served facebook-core's ModelManager (2: app event prediction, any
// other number: integrity detection).
package analytics.bridge

import com.facebook.appevents.ml.ModelManager

object ModelInference {
    @JvmStatic
    fun predict(task: Int, denseFeatures: Array<FloatArray>, texts: Array<String>): Array<String>? =
        ModelManager.predict(
            if (task == 2) ModelManager.Task.MTML_APP_EVENT_PREDICTION else ModelManager.Task.MTML_INTEGRITY_DETECT,
            denseFeatures,
            texts
        )
}
