package app.core

import androidx.room.RoomDatabase

/** The insert statement of a work database table, by kind; held by a ServiceHolder of kind 0. */
class InsertionAdapter(@JvmField val database: RoomDatabase?, @JvmField val kind: Int)
