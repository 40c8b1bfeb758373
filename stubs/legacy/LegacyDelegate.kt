// Stand-in for Compose text's typeface loader before Android 9 under the shrinker's name; the merged
// constructor's int picks no behaviour of its own (TaggedDispatcher kind 21 builds it with 0).
package legacy

class LegacyDelegate(val variant: Int)
