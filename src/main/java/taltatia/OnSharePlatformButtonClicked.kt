/*
 * Action carrying the share platform the user picked, handled by the result view model's
 * handleAction.
 */
package taltatia


data class OnSharePlatformButtonClicked(
    val platform: SharePlatform
) : PelsaBexAction
