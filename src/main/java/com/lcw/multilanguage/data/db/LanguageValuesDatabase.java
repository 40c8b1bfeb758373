package com.lcw.multilanguage.data.db;

import androidx.room.RoomDatabase;

import languagedb.LanguageValuesDao;

/**
 * Abstract so that Room generates the concrete subclass and implements languageValuesDao().
 */
public abstract class LanguageValuesDatabase extends RoomDatabase {
    public abstract LanguageValuesDao languageValuesDao();
}
