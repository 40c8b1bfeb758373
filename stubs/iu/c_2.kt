// Stand-in for CameraX view's texture view implementation's surface callback (package-private in the
// library) under the shrinker's name, as app/core/AppHelpers.kt reads the implementation it belongs
// to ([b], a v0.n_2).
@file:Suppress("ClassName")

package iu

class c_2(@JvmField val b: Any?)
