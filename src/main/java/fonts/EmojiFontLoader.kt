package fonts

import androidx.emoji2.text.EmojiCompat

/**
 * Loads the emoji font the stories draw emojis with. No emoji font ships with the app on this
 * machine, so loading reports a failure and EmojiCompat leaves the system's emojis as they are.
 */
class EmojiFontLoader : EmojiCompat.MetadataRepoLoader {
    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        loaderCallback.onFailed(IllegalStateException("No emoji font is bundled"))
    }
}
