// Stand-in for the stories SDK renderer's own layer models (outside code, not served): the kinds of
// layer (each an interface a layer model implements) that the layer builder of
// app.functions.DispatchingFunctionReference tells apart.
package storymodel

interface ProductCardLayer

interface StoryGroupLayer

interface StoryImageQuizLayerAlt

interface StoryVideoLayerAlt

interface StoryWebLayer

/** An ad layer and the ad it shows. */
interface StoryAdLayer {
    val adView: StoryAdContent?
}

/** A layer that shows a text as it is. */
interface TextLayerContent {
    val text: String?
}

/** The ad a [StoryAdLayer] shows; its action button reports through [onActionClicked]. */
class StoryAdContent {
    var onActionClicked: (() -> Unit)? = null
}
