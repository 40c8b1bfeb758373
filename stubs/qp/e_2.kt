// Stand-in for AppGallery Connect's options (the app's agconnect settings; a sign-in/config service, not
// served) under the shrinker's name, as tracking/DiffItemCallback.java reads the app's ids from them
// (a: the value at a path such as "client/app_id", null when it is not set).
@file:Suppress("ClassName")

package qp

open class e_2(private val values: Map<String, String> = emptyMap()) {
    fun a(path: String): String? = values[path]
}
