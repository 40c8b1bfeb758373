package app.display

import app.home.callbacks.MultiCallbackAdapter

/** Sets a display's refresh rate on the builder it is handed. */
interface DisplayConfigurer {
    fun configureDisplay(builder: MultiCallbackAdapter)
}
