// Stand-in for Firebase's component registrar under an app name: it registers its components with
// the container it is given.
package app.components

import app.callbacks2.HeightDto

interface ComponentRegistrar {
    fun registerComponents(registrar: HeightDto): Any?
}
