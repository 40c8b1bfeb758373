// Stand-in for the stories SDK's video controls view (outside code, not served), as
// app.masterpass.otp.DispatchingSupplier (kind 14) builds it for a video layer: a plain FrameLayout
// that keeps the video layer (storylayer.VideoController) it controls.
package app.peltedor.ui

import android.content.Context
import android.widget.FrameLayout
import storylayer.VideoController

class VideoControllerView(val controller: VideoController, context: Context) : FrameLayout(context)
