package app.resources

import android.content.Context
import app.locale.LocalizedStrings

/** The texts and drawables that the my-evaluations tab's loader (CommentStatusLoader) reads for its status filters. */
class ResourceProvider(
    @JvmField val strings: LocalizedStrings,
    @JvmField val context: Context,
)
