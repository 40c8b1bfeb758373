// The stories SDK's layer views under the names compose.graphics.CallbackDispatcher (kinds 20 and 21)
// attaches them by: the renderer's layer view (storylayer.StoryLayerView).
package storyviews

typealias IndexedLayerView = storylayer.StoryLayerView
typealias PositionedLayerView = storylayer.StoryLayerView
