/*
 * Effect whose URL handleEffect parses and routes through the deeplink manager.
 */
package app.coroutine.tasks

data class NavigateToDeeplink(
    val deeplinkUrl: String
) : MyDiscountsEffect
