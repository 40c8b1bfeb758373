package app.peltedor.ui

import android.opengl.GLES11Ext
import android.opengl.GLES20
import kotlinx.serialization.json.Json

/**
 * Sets up the external texture bound by [owner]: linear filtering both ways and edges clamped, as a
 * camera or video frame texture is sampled.
 */
class ObjectProvider(private val owner: Any?) : () -> Unit {
    override fun invoke() {
        val target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    }

    companion object {
        /** Makes the stories' JSON reader (unknown keys skipped), as a story builds it lazily. */
        val initializer: () -> Json = { Json { ignoreUnknownKeys = true } }
    }
}
