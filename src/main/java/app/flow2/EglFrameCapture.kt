/*
 * Captures the current EGL draw surface as a JPEG. captureJpeg first checks that the stored
 * context and surface are the ones current on the calling thread, then settles the width and
 * height and reads RGBA pixels into a direct buffer. It copies them into an ARGB_8888 bitmap and
 * writes that at quality 90 to the caller's stream. Both slot factory methods throw, so the base
 * class's slot allocation cannot build slots for this class.
 */
package app.flow2

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import app.egl.EglConstants
import app.egl.EglContext
import app.egl.EglDisplay
import app.egl.EglSurface
import app.eglcore.EglCore
import app.gl.GlErrorChecker
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

// Reads the current EGL surface back and writes it as JPEG.
// Here the inherited fields hold the EGL core, the surface, the width and the height.
class EglFrameCapture : AbstractSharedFlow<AbstractSharedFlowSlot<*>>() {

    fun captureJpeg(out: ByteArrayOutputStream) {
        val x = 0
        val y = 0

        val core = slots as EglCore
        val surface = _subscriptionCount as EglSurface
        // glReadPixels reads whatever surface is current, so the call throws unless the stored
        // core's context and the stored surface are bound on this thread.
        if ((core.context as EglContext?) != EglContext(EGL14.eglGetCurrentContext())
            || surface != EglSurface(EGL14.eglGetCurrentSurface(EglConstants.EGL_DRAW))
        ) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }
        // A negative size means it is queried from the surface
        val w = if (subscriberCount >= 0) subscriberCount else {
            val values = IntArray(1)
            EGL14.eglQuerySurface((core.display as EglDisplay).display, surface.surface, EglConstants.EGL_WIDTH, values, 0)
            values[0]
        }
        val h = if (nextSlotIndex >= 0) nextSlotIndex else {
            val values = IntArray(1)
            EGL14.eglQuerySurface((core.display as EglDisplay).display, surface.surface, EglConstants.EGL_HEIGHT, values, 0)
            values[0]
        }
        // Four bytes per pixel for GL_RGBA with GL_UNSIGNED_BYTE: 640 by 480 needs 1,228,800
        // bytes.
        val mBitmapBuffer = ByteBuffer.allocateDirect(w * h * 4)
        mBitmapBuffer.order(ByteOrder.LITTLE_ENDIAN)
        // The read starts at GL's lower-left origin (0,0), so the first row in the buffer is the
        // bottom row of the surface.
        GLES20.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mBitmapBuffer)
        GlErrorChecker.check("glReadPixels")
        // copyPixelsFromBuffer reads from the buffer's position, so that position is set back to 0
        // first.
        mBitmapBuffer.rewind()
        // ARGB_8888 keeps its bytes in R, G, B, A order in memory, which matches the GL_RGBA data
        // copied in.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bmp.copyPixelsFromBuffer(mBitmapBuffer)
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)
        // The bitmap is not returned, so its pixel memory is released as soon as the JPEG is
        // written.
        bmp.recycle()
    } // captureJpeg

    // This class has no slots.
    override fun createSlot(): AbstractSharedFlowSlot<*> {

            throw UnsupportedOperationException()

    } // createSlot

    /**
     * Like createSlot, this refuses to build slot storage.
     */
    override fun createSlotArray(): Array<AbstractSharedFlowSlot<*>?> {
        throw UnsupportedOperationException()
    }


} // EglFrameCapture
