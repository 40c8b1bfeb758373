/*
 * Loads one comment image through loadImageSuspend, then crops, scales and Base64-encodes it with
 * the screen's image processor. The result is an ImageOnly model whose filePath is the original
 * URL and whose imageId is converted to Int.
 */
package app.camera

import app.image6.loadImageSuspend
import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import kotlin.coroutines.cancellation.CancellationException

class EvaluationImageLoader(
	private val model: CommentImagesUiModel,
	private val imageContext: EvaluationCameraContext,
	private val shouldCrop: Boolean,
	private val shouldCompress: Boolean,
) {
	suspend fun load(): ProductEvaluationImageUiModel.ImageOnly? {
		// Any failure in loading or encoding returns null. runCatching also catches
		// CancellationException here, which is rethrown below.
		val result = runCatching {
			val bitmap = loadImageSuspend(
				model.imageUrl,
				imageContext.context,
				shouldCrop,
				shouldCompress
			)
			// Passing null makes the processor compute the size itself. Only the scaled bitmap and
			// the Base64 string are kept.
			val bitmapResult = imageContext.evaluationCameraProcessor.encodeEvaluationImage(bitmap, null)
			ProductEvaluationImageUiModel.ImageOnly(
				bitmapImage = bitmapResult.scaledBitmap,
				base64String = bitmapResult.base64Image,
				filePath = model.imageUrl,
				imageId = model.imageId.toInt()
			)
		}
		// Rethrowing stops a cancelled coroutine from ending as if the load had simply failed.
		result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
		return if (result.isFailure) null else result.getOrNull()
	}
}
