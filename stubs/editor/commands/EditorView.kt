// Stand-in for Compose UI's InputMethodManagerImpl (internal to the library), as
// app/productdetail/LazyValueProvider.kt (kind 27) looks up its input method manager lazily through
// the view it serves.
package editor.commands

import android.view.View

class EditorView(@JvmField val view: View)
