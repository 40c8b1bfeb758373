package app.core

import androidx.room.RoomDatabase

/** A shared statement of a work database table, by kind; held by a ServiceHolder of kind 0. */
class PreparedStatement(@JvmField val database: RoomDatabase?, @JvmField val kind: Int)
