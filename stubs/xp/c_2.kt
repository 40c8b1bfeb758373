// Stand-in for AppGallery Connect's instance implementation (a sign-in/config service, not served)
// under the shrinker's name, as app/core/AppHelpers.kt reads its options' identifier ([a_3].b()),
// the key the custom attributes are kept under; its options are AppGallery Connect's options (qp.e_2).
@file:Suppress("ClassName")

package xp

class c_2(@JvmField val a_3: Options) : qp.d_2 {
    class Options(private val identifier: String, values: Map<String, String> = emptyMap()) : qp.e_2(values) {
        fun b(): String = identifier
    }
}
