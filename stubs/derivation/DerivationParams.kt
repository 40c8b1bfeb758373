// Stand-in for AppGallery Connect's key-derivation parameters (under the shrinker's package name), as the
// app's resource reader builds them for its value decryptor: the iteration count, the three stored key
// parts, the salt and the algorithm's name.
package derivation

class DerivationParams(
    @JvmField val iterationCount: Int,
    @JvmField val rx: String?,
    @JvmField val ry: String?,
    @JvmField val rz: String?,
    @JvmField val salt: String?,
    @JvmField val algorithm: String?,
)
