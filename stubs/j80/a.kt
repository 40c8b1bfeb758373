// Stand-in for okio's resource file system helpers as the shrinker named them (j80.a): whether a
// path of a class path archive is kept (class files are not resources).
package j80

import okio.Path

@Suppress("ClassName")
class a(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun u(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
    }
}
