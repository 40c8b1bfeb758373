/*
 * Holds one shared w2_2 around LazyProvider(25), created at class load.
 */
package app.theme;

import androidx.compose.runtime.w2_2;

import beltatia.LazyProvider;

public abstract class DefaultProviders {
    public static final w2_2 defaultProvider = new w2_2(new LazyProvider(25));
}
