package callbacks

import app.ui.state.ServiceLocator
import media.TimeSource

/** The platform's hooks: its request timeout, its clock and the composite helper it builds from a service locator. */
interface PlatformListener {
    fun setTimeout(value: Long)

    fun timeSource(): TimeSource

    fun createCompositeHelper(serviceLocator: ServiceLocator): Any
}
