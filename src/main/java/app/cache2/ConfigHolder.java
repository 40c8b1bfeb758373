/*
 * Holds a single LazyValue in the settings field and has no logic of its own.
 */
package app.cache2;

import screen.scaling.LazyValue;

public final class ConfigHolder {
    public LazyValue settings;
}
