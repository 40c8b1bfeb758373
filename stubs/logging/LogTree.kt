// Stand-in for a logging facade's debug call under the shrinker's name (the HTTP logger's
// lines); it hands on to the served Timber.
package logging

import timber.log.Timber

object LogTree {
    fun debug(vararg args: Any?) {
        Timber.d(args.joinToString(" "))
    }
}
