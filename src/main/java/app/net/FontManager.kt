package app.net

import android.content.Context

/**
 * The stories' font manager: the context whose cache folder keeps the downloaded fonts
 * ("stry-fonts", which app.precheckout.commentsphoto.LazyProvider kind 1 makes on first use).
 */
class FontManager(@JvmField val context: Context)
