// Stand-in for AppGallery Connect's instance (a sign-in/config service, not served) under the
// shrinker's name, as app/core/AppHelpers.kt builds the remote config's custom attributes for it.
@file:Suppress("ClassName")

package qp

interface d_2
