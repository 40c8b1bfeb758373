package deeplink

import app.deeplink.SuperAppCallback

/** The main screen has come back to the front with a screen shown. */
data object ResumeEvent : SuperAppCallback
