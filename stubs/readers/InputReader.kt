// Stand-in for a library's reader of a source record under the shrinker's name, as the app's merged
// mapper wraps one.
package readers

import util.SourceData

class InputReader(val source: SourceData)
