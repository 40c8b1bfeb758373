package app.dispatch10

import androidx.work.o_2

@JvmField
val TAG: String = o_2.f("ConstraintTrkngWrkr")
