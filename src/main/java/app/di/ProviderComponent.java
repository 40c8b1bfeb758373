/*
 * Hilt's activity-retained component. It makes an AppComponent for each activity from its graph
 * and itself, and returns one retained lifecycle object for as long as it lives.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import hilt.HiltEntryPoint;
import hilt.RetainedLifecycleEntryPoint;

import hilt.generated.ComponentTag;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * Holds the DependencyGraph and one provider. The provider is backed by IndexedProvider with id 0,
 * so it serves RetainedLifecycle objects through DoubleCheck.provider.
 */
public final class ProviderComponent implements ActivityRetainedComponent, HiltEntryPoint, RetainedLifecycleEntryPoint, ComponentTag {
    public final DependencyGraph appModule;
    public final Provider provider;
    /**
     * Lets the anonymous builder pass this component on, because inside that class this names the
     * builder.
     */
    public final ProviderComponent self = this;

    public ProviderComponent(DependencyGraph dependencyGraph) {
        this.provider = DoubleCheck.provider(new IndexedProvider());
        this.appModule = dependencyGraph;
    }

    /**
     * Builds the component of one activity; Hilt's ActivityComponentManager calls it.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Set by activity() and passed on unchanged by build(), so it is null if build() runs
            // first.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build makes a new AppComponent. Every activity component made here shares
                // this graph and this retained component.
                return new AppComponent(appModule, self, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The DoubleCheck cache means every call returns the same RetainedLifecycleImpl, so all
        // callbacks registered on it reach one object. The cast works because that Hilt class
        // implements ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
