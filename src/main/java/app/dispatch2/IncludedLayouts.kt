package app.dispatch2

import javax.inject.Inject

/** The change-password view model's second analytics parameter (no member read yet). */
class IncludedLayouts @Inject constructor()
