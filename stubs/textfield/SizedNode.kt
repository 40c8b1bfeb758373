// Stand-in for Compose foundation's size modifier node under the shrinker's name, as the merged
// handler app.editor.MultiActionHandler (kind 6) reads the size it measures its child at.
package textfield

/** A node that measures its child at [size] (width in the high 32 bits, height in the low 32). */
class SizedNode(@JvmField var size: Long)
