// Stand-in for an ID3 decoder's frame predicate (whether a frame of the given major version and four
// id bytes is decoded) under the shrinker's name in this package; app.address.SwitchableHandler
// implements it. Not the view binding binding.HeaderBinding2.
package app.address

interface HeaderBinding2 {
    fun canHandle(version: Int, first: Int, second: Int, third: Int, fourth: Int): Boolean
}
