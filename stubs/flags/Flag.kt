// Stand-in for a library's named flag under the shrinker's name, as the app's merged callback reads it.
package flags

class Flag(val name: String)
