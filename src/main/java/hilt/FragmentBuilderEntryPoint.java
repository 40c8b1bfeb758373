package hilt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * What the activity component gives Hilt's FragmentComponentManager: the builder of a fragment's component.
 */
public interface FragmentBuilderEntryPoint extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
