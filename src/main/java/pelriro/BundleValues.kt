package pelriro

import android.os.Bundle

/** The text a fragment result holds under key, or an empty text when it holds none. */
fun Bundle.getOrElse(key: String): String = getString(key).orEmpty()
