// A merged Runnable that the shrinker filed under this package: y1_2(owner, kind). Kind 13 is the
// photo search screen's camera-provider listener (app.imagesearch.PhotoSearchFragment.openCamera):
// once CameraX's provider is ready it binds the preview and the capture use case to the screen's
// view lifecycle. Its other kinds (15: app/checkout/event/DelayedScreenRefresh.kt) are their
// callers' to fill.
@file:Suppress("ClassName")

package com.huawei.hms.locationSdk

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.imagesearch.PhotoSearchFragment

class y1_2(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val fragment = owner as PhotoSearchFragment
                if (!fragment.isAdded || fragment.view == null) return
                val provider = ProcessCameraProvider.getInstance(fragment.requireContext()).get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider((fragment.binding.cameraView as PreviewView).surfaceProvider)
                val capture = ImageCapture.Builder().build()
                provider.unbindAll()
                provider.bindToLifecycle(fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                fragment.imageCapture = capture
            }
        }
    }
}
