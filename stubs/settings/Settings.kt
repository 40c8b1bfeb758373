// Stand-in for a library's settings holder under the shrinker's name: the initial-load flag the app's
// merged callback reads.
package settings

import flags.Flag

object Settings {
    val initialLoad = Flag("initialLoad")
}
