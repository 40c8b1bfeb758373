/*
 * Routes view-model creation by class. Classes keyed in factories are built by an internal
 * MultiViewModelFactory, and all other classes go to fallbackFactory. For keyed classes only the
 * extras-taking method a works. The one-argument c throws UnsupportedOperationException for them,
 * while unkeyed classes fall through to fallbackFactory.c.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;

import app.core.AppHelpers;
import app.util.platform.PlatformHelper;
import app.viewmodel3.MutableCreationExtras;

public final class CombinedViewModelFactory implements e1_2 {
    public static final PlatformHelper DEFAULT = new PlatformHelper(0);
    public final ru0.b_2 factories;
    public final e1_2 fallbackFactory;
    public final MultiViewModelFactory factory;

    public CombinedViewModelFactory(ru0.b_2 factories, e1_2 fallbackFactory, AppHelpers appHelpers) {
        this.factories = factories;
        this.fallbackFactory = fallbackFactory;
        // One MultiViewModelFactory is built per instance from appHelpers and reused for every
        // keyed request.
        this.factory = new MultiViewModelFactory(appHelpers, 0);
    }

    @Override
    public final ViewModel a(Class modelClass, MutableCreationExtras extras) {
        if (this.factories.containsKey(modelClass)) {
            return this.factory.create(modelClass, extras);
        }
        return this.fallbackFactory.a(modelClass, extras);
    }

    @Override
    public final ViewModel c(Class modelClass) {
        if (this.factories.containsKey(modelClass)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not " + "implemented. You may need to override the method and provide a custom " + "implementation. Note that using `Factory.create(String)` is not supported and " + "considered an error.");
        }
        return this.fallbackFactory.c(modelClass);
    }
}
