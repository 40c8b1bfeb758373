// Stand-in for the Facebook SDK's feature check callback under an app name: told whether a feature
// is enabled.
package app.features

interface EnabledChangeListener {
    fun onEnabledChanged(enabled: Boolean)
}
