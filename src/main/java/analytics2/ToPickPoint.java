/*
 * Singleton analytics event that carries only its event name; every instance compares equal and
 * returns one fixed hash code.
 */
package analytics2;

import analytics.event4.FirebaseEvent;

public final class ToPickPoint implements FirebaseEvent {

  public static final ToPickPoint INSTANCE = new ToPickPoint();

  public final boolean equals(Object obj) {
    return this == obj || obj instanceof ToPickPoint;
  }

  @Override
  public final String eventName() {
    return "to_pick_point";
  }

  public final int hashCode() {
    return -1897478024;
  }

  public final String toString() {
    return "ToPickPoint";
  }
}
