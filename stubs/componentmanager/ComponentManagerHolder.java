// Hilt's GeneratedComponentManagerHolder under a second name of the decompiled Hilt_* bases of the
// other version: the served GeneratedComponentManager, whose generatedComponent() they implement.
package componentmanager;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
