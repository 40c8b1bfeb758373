package com.belrator.android.db;

import android.arch.persistence.room.RoomDatabase;

/** v1's Room database (in no file; written from its callers): LcwApplication builds it as "lcw.db". */
public abstract class LcwDb extends RoomDatabase {
}
