// Hands on to Hilt's view-model factory factory, whose constructor is package-private: Hilt's
// generated code makes it from this package, which the decompiled graph does not hold.
package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

public final class InternalFactories {
    private InternalFactories() {
    }

    public static DefaultViewModelFactories.InternalFactoryFactory create(
            Map<Class<?>, Boolean> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
        return new DefaultViewModelFactories.InternalFactoryFactory(keySet, viewModelComponentBuilder);
    }
}
