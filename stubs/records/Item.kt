// Stand-in for a library's record type under the shrinker's name, which the app's merged mapper names by class.
package records

open class Item
