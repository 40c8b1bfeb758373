/*
 * Holds a nullable Android context together with the processor used when loading evaluation
 * images.
 */
package app.camera

import android.content.Context

class EvaluationCameraContext(
    val context: Context?,
    val evaluationCameraProcessor: EvaluationImageProcessor
)
