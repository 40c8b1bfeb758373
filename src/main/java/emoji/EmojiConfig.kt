package emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat

/**
 * The stories' EmojiCompat settings: the emoji font comes from [loader]; [replaceAll] also
 * replaces emojis the system font could draw.
 */
class EmojiConfig(val context: Context, loader: EmojiCompat.MetadataRepoLoader) : EmojiCompat.Config(loader) {
    var replaceAll: Boolean = false
        set(value) {
            field = value
            setReplaceAll(value)
        }
}
