package bottomnav

import app.splash.ViewEventFlow

/** The tab that is shown again was tapped: its list scrolls back to the top. */
data object ScrollToTop : ViewEventFlow()
