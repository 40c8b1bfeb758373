// Stand-in for Compose's text field value as the merged handler app.editor.MultiActionHandler
// (kind 0) reads and builds it: the text, the selection packed as a TextRange is (start in the high
// 32 bits, end in the low ones) and the composition.
package input

import androidx.compose.ui.text.AnnotatedString

class FieldValue(@JvmField val annotatedText: AnnotatedString, @JvmField val selection: Long, @JvmField val composition: Long?)
