/*
 * Abstract Room database whose only declared member is the abstract getStateBinding accessor.
 */
package com.lcw.feature.precheckout.data.db.recentsearch;

import app.state.StateBinding;

import androidx.room.RoomDatabase;

public abstract class RecentSearchDatabase extends RoomDatabase {
    public abstract StateBinding getStateBinding();
}
