/*
 * Defines one work-library log tag with a prefix for the constraint-tracking worker.
 */
package app.dispatch10

import androidx.work.Logger

@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
