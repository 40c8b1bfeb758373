package com.lcw.multilanguage.data.db;

import androidx.room.RoomDatabase;

import app.language3.ResponseCache;

/**
 * Abstract so that Room generates the concrete subclass and implements responseCache().
 */
public abstract class LanguageValuesDatabase extends RoomDatabase {
    public abstract  ResponseCache responseCache();
}
