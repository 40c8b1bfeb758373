// Stand-in for a record the shrinker named r7.IdRecord, which a cache keeps by its first id.
package r7

class IdRecord(@JvmField val ids: LongArray)
