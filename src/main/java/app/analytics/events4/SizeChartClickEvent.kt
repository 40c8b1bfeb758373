/*
 * Builds an analytics event named size_chart_click that puts the given event string under the
 * bundle key screen; two instances are equal, and hash alike, exactly when their strings match.
 */
package app.analytics.events4

import analytics.event4.FirebaseEvent
import app.util.BundleFactory

class SizeChartClickEvent(
  val event: String
) : FirebaseEvent {
  override fun eventName() = "size_chart_click"

  override fun toBundle() = BundleFactory.bundleOf(
    "screen" to event
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SizeChartClickEvent) {
      return false
    }
    return event == other.event
  }

  override fun hashCode(): Int = event.hashCode()

  override fun toString(): String = "SizeChartClick(event=$event)"
}
