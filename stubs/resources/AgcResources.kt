// Stand-in for AppGallery Connect's reader of the values it keeps in the app's resources (under the
// shrinker's names), which no registry serves: the value stored under a prefix and a key is the string
// resource of that name in the given package, or null where there is none.
package resources

import android.content.Context

object AgcResources {
    @JvmStatic
    fun get(context: Context, packageName: String, prefix: String, key: String?): String? {
        val id = context.resources.getIdentifier(prefix + key, "string", packageName)
        return if (id == 0) null else context.getString(id)
    }
}
