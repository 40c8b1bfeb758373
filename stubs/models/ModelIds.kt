// Stand-in for an SDK's build identifiers (its version; app.dispatch10.DispatchRunnable kinds 10-11).
package models

object ModelIds {
    const val version = "1.0.0"
}
