package app.util

import androidx.fragment.app.Fragment
import app.common.RequestHandler

/** True when the app already holds every one of [permissions]. */
fun Fragment.hasPermissions(permissions: Array<String>): Boolean = RequestHandler.hasPermissions(this, permissions)
