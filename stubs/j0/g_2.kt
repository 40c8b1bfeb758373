// CameraX's use case adapter helpers under the shrinker's name: z is isVideoCapture, handed on to the
// served CameraUseCaseAdapter.isVideoCapture (app/support/AppUtils.kt).
@file:Suppress("ClassName")

package j0

import androidx.camera.core.UseCase
import androidx.camera.core.internal.CameraUseCaseAdapter

object g_2 {
    @JvmStatic
    fun z(useCase: UseCase): Boolean = CameraUseCaseAdapter.isVideoCapture(useCase)
}
