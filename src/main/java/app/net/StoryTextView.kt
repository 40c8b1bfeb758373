package app.net

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A story's plain text view (ViewFactory2 kind 27). */
class StoryTextView(context: Context) : AppCompatTextView(context, null)
