// Compose's size (its width and height packed in one long) under the shrinker's name: the served
// androidx.compose.ui.geometry.Size (app.dispatch5.ActionDispatcher kind 23 reads it).
package app.geometry

typealias PackedSize = androidx.compose.ui.geometry.Size
