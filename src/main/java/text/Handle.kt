package text

/** The handles of a text selection: the cursor and the two ends of a selection. */
enum class Handle { Cursor, SelectionStart, SelectionEnd }
