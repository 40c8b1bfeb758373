package resources

import android.content.Context

object ResourceLookup {
    /** The id of the app's resource of that name and type, or 0 when there is none. */
    @JvmStatic
    fun getResourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
