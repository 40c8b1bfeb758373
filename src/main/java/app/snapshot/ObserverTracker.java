/*
 * Keeps a list of pending entries next to a caller-supplied set; c() walks the list and, for each
 * entry, removes that entry's a member from the set and then calls c() on it, while f() and d() do
 * nothing.
 */
package app.snapshot;

import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.c2_2;

import app.collection.ObjectList;

import java.util.Set;

/**
 * Holds pending observer entries; on {@code c()} each wrapped observer is removed from the
 * tracked set and notified.
 */
public final class ObserverTracker implements b2_2 {
  public final Set trackedObservers;
  public final ObjectList pendingEvents;

  public ObserverTracker(Set trackedObservers) {
    this.trackedObservers = trackedObservers;
    this.pendingEvents = new ObjectList(new c2_2[16]);
  }

  @Override
  public final void f() {
  }

  @Override
  public final void c() {
    ObjectList objectList = this.pendingEvents;
    Object[] objArr = objectList.content;
    // The count is read once before the loop, so entries added while it runs are not visited.
    int count = objectList.size;
    for (int index = 0; index < count; index++) {
      b2_2 observerToRemove = ((c2_2) objArr[index]).a;
      this.trackedObservers.remove(observerToRemove);
      observerToRemove.c();
    }
  }

  @Override
  public final void d() {
  }
}
