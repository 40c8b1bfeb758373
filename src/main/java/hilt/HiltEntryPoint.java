package hilt;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * What the activity-retained component gives Hilt's ActivityComponentManager: the builder of an
 * activity's component.
 */
public interface HiltEntryPoint extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
