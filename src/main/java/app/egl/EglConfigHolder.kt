/*
 * Wraps an EGLConfig so its string form shows the native config.
 */
package app.egl

import android.opengl.EGLConfig

internal data class EglConfigHolder constructor(val config: EGLConfig) {

    override fun toString(): String {
        return "EglConfig(native=$config)"
    }
}
