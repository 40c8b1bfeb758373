package app.transition

import app.target.ImageTarget

/** Shows a loaded image on its target with a transition; true when it did so. */
interface ImageTransition {
    fun crossFade(drawable: Any, imageTarget: ImageTarget): Boolean
}
