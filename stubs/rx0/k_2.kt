// Stand-in for okio's internal zip entry (okio.internal.ZipEntry, shrunk to rx0.k_2): the entry's
// canonical path in the archive.
package rx0

import okio.Path

@Suppress("ClassName")
class k_2(@JvmField val a: Path)
