// Stand-in for a library's source record under the shrinker's name: what readers.InputReader reads.
package util

class SourceData(val bytes: ByteArray)
