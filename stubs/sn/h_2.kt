// Stand-in for Firebase Sessions' session configs serializer as the shrinker named it (sn.h_2; the
// SDK is not served): the serializer its settings data store is built with ([a_3]) and the value
// that store falls back to when its file is corrupt ([b], no cached configs).
package sn

@Suppress("ClassName")
class h_2 private constructor() {
    companion object {
        @JvmField
        val a_3: h_2 = h_2()

        @JvmField
        val b: Map<String, Any?> = emptyMap()
    }
}
