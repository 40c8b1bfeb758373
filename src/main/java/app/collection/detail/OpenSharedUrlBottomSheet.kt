/*
 * Title plus the plain and encoded share links, which handleEvent copies from the current state
 * when the share layout is tapped.
 */
package app.collection.detail

data class OpenSharedUrlBottomSheet(
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val encodedShareUrl: String
) : NavigationEvent
