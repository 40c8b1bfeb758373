/*
 * Holds the Context that every provider module builds from; addContext stores it and returns the
 * module so calls can be chained.
 */
package it.dralefen.sdk.internal.modules;

import android.content.Context;

public abstract class BaseInjectionModule {

    protected Context context;

    public BaseInjectionModule addContext(Context context) {
        this.context = context;
        return this;
    }

}
