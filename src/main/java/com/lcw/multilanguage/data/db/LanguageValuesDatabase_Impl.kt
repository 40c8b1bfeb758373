/*
 * Supplies the Room setup for the language-values database: an open delegate built around this
 * instance, an invalidation tracker over the single LanguageValue table, no auto-migrations or
 * required specs, and one DAO created on first request and reused afterwards.
 */
package com.lcw.multilanguage.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.language3.ResponseCache
import app.state.DatabaseOpenDelegate as LanguageValuesOpenDelegate
import languagedb.LanguageValuesDao
import kotlin.reflect.KClass

class LanguageValuesDatabase_Impl : LanguageValuesDatabase() {
	/**
	 * Built once on first access, so every languageValuesDao call returns the same ResponseCache
	 * bound to this database.
	 */
	val daoLazy = lazy { ResponseCache(this) }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return LanguageValuesOpenDelegate(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty, so no table has shadow-table or view entries, and LanguageValue is
        // the only table watched for changes.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "LanguageValue")
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // The DAO is the only class listed, and its list of related classes is empty.
        _map[LanguageValuesDao::class] = emptyList()
        return _map
    }

    override fun languageValuesDao(): LanguageValuesDao = daoLazy.value

    /**
     * Clears only the LanguageValue table; false tells performClear there are no foreign keys to
     * handle.
     */
    override fun clearAllTables() = performClear(false, "LanguageValue")

    /** Room's tracking of the tables' changes, which the open delegate starts on each open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
