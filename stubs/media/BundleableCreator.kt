// Stand-in for a media player's Bundleable.Creator (rebuilds an object from the Bundle it was saved to)
// under the shrinker's name; app.address.SwitchableHandler implements it.
package media

import android.os.Bundle

interface BundleableCreator {
    fun fromBundle(bundle: Bundle): Bundleable
}
