/*
 * Event asking the screen to open the clarification sheet with this title.
 */
package app.imagesearch

data class OpenClarificationBottomSheet constructor(val title: String) : Listener
