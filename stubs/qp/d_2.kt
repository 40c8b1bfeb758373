// Stand-in for AppGallery Connect's instance (a sign-in/config service, not served) under the
// shrinker's name, as app/core/AppHelpers.kt builds the remote config's custom attributes for it;
// a() is the default instance (AGConnectInstance.getInstance()), as tracking/DiffItemCallback.java reads
// its options.
@file:Suppress("ClassName")

package qp

interface d_2 {
    companion object {
        private val default: d_2 by lazy { xp.c_2(xp.c_2.Options("DEFAULT_INSTANCE")) }

        @JvmStatic
        fun a(): d_2 = default
    }
}
