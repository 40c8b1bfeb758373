package app.di4;

import androidx.collection.MutableIntObjectMap;

/**
 * Each AppServices instance creates and owns its own MutableIntObjectMap when it is built.
 */
public final class AppServices {
    public final MutableIntObjectMap services = new MutableIntObjectMap();
}
