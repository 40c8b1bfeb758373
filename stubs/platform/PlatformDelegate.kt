// Stand-in for Compose text's typeface loader of Android 9 and later under the shrinker's name; the
// merged constructor's int is the API level it serves (TaggedDispatcher kind 21 builds it).
package platform

class PlatformDelegate(val apiLevel: Int)
