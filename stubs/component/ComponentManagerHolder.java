// Hilt's GeneratedComponentManagerHolder as the decompiled Hilt_* bases of the other version name it
// here: the served GeneratedComponentManager, whose generatedComponent() they implement.
package component;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
