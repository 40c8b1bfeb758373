package hilt;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * What the singleton component gives Hilt's ActivityRetainedComponentManager: the builder of the activity-retained component.
 */
public interface RetainedBuilderEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
