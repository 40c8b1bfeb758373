// Stand-in for the dependencies a location.cache.FileCacheStore of kind 7 is built from (a merged
// library class under the shrinker's name; the first commit reads none of its members, and no file
// shows which library it is).
package deps

class Dependencies
