package app.core

import javax.inject.Inject

/** The user info view model's resource helper (no member read yet; its texts come from ResourceHelper). */
class ResourceProvider @Inject constructor()
