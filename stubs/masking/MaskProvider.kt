// Stand-in for the ByteMask library's mask provider (masking.MaskProvider), which no registry
// serves under this name: it hands back the started ByteMask instance (stubs/bytemask/ByteMask.kt).
package masking

import bytemask.ByteMask

object MaskProvider {
    @JvmStatic
    fun provide(): ByteMask = checkNotNull(ByteMask.instance) { "ByteMask is not prepared" }
}
