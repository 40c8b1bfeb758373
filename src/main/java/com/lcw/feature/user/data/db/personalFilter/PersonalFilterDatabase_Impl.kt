/*
 * Room database implementation for the FilterPage table. It gives Room an open delegate and an
 * invalidation tracker for that one table, declares no auto-migrations, and hands out a
 * FilterPageRepository that is built from this database on first request. The repository is reused
 * afterwards, and clearAllTables empties only FilterPage.
 */
package com.lcw.feature.user.data.db.personalFilter

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker as OpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.state.DatabaseOpenDelegate as RoomOpenDelegate
import filter.data.FilterPageRepository
import kotlin.reflect.KClass

class PersonalFilterDatabase_Impl(
) : PersonalFilterDatabase() {

    // Repository instance, created on first access
    val _filterDao: Lazy<FilterPageRepository> = lazy { FilterPageRepository(this) }

    /**
     * No auto-migrations are declared, so Room gets an empty list and applies none automatically.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    override fun createOpenDelegate(): OpenDelegate {
        return RoomOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so both maps stay empty and only FilterPage is
        // watched for changes.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "FilterPage"
        )
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // The repository requires no type converters
        return linkedMapOf(
            FilterPageRepository::class to emptyList()
        )
    }

    override fun filterPageRepository(): FilterPageRepository {
        // Reading value builds the repository on the first call. Kotlin's default lazy mode
        // synchronizes that step, so concurrent callers share one instance.
        return _filterDao.value
    }

    /**
     * Limits clearing to the single FilterPage table.
     */
    override fun clearAllTables() = performClear(false, "FilterPage")

    /** Room's tracking of the tables' changes, which the open delegate starts on each open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
