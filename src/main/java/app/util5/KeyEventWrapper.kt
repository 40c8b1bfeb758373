/*
 * Wraps an Android KeyEvent so that equality, hash code and text form all follow the wrapped event
 * alone.
 */
package app.util5

import android.view.KeyEvent

class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }

}
