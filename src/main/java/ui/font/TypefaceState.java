/*
 * Exposes a loaded Typeface as a Compose State. The constructor always marks the state as loaded,
 * which is the flag AndroidFontResolver checks before caching or reusing an entry.
 */
package ui.font;

import android.graphics.Typeface;

import androidx.compose.runtime.State;

public final class TypefaceState implements State {
    public final boolean loaded;
    public final Object typeface;

    public TypefaceState(Typeface typeface) {
        this.typeface = typeface;
        this.loaded = true;
    }

    @Override
    public final Object getValue() {
        return typeface;
    }
}
