// Emoji2's emoji span under the shrinker's name, as app/support/AppUtils.kt deletes whole emoji around
// the cursor: the served androidx.emoji2.text.EmojiSpan.
@file:Suppress("ClassName")

package d6

typealias x_2 = androidx.emoji2.text.EmojiSpan
