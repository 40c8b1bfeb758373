// Stand-in for Compose foundation's internal text field handle state (which handles show), as
// app.editor.MultiActionHandler (kind 0) sets it.
package textfield

enum class HandleState { None, Selection, Cursor }
