// Stand-in for a media player's Bundleable (an object that can be saved to a Bundle) under the
// shrinker's name: the type that media.BundleableCreator rebuilds.
package media

interface Bundleable
