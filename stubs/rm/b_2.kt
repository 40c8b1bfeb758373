// Stand-in for Firebase Installations' persisted installation entry (the shrinker named it rm.b_2 and
// made its registration status an int; the library's entry is an AutoValue class with a builder):
// fid, status, auth token, refresh token, expiry and creation time in seconds, and the server's error.
package rm

class b_2(
    @JvmField val a_3: String?,
    @JvmField val b: Int,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: String?,
)
