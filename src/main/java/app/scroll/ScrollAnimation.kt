package app.scroll

import app.ui.ScrollTarget

/** A scroll animation toward [target], starting with [velocity] (ProviderFactory kind 26 starts one at rest). */
class ScrollAnimation(val target: ScrollTarget, val velocity: Float)
