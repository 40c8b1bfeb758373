/*
 * Sets up a Room database over one table, "RecentSearch". It gives Room an open delegate, a change
 * tracker for that table, no auto migrations and no type converters, and it serves one
 * StateBinding built on this database. Room calls these overrides while it builds the database,
 * and the open delegate later starts change tracking through initInvalidationTracker.
 */
package com.lcw.feature.precheckout.data.db.recentsearch

import androidx.room.InvalidationTracker as TableInvalidationTracker
import androidx.room.RoomOpenDelegateMarker as OpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec as MigrationSpec
import androidx.room.migration.Migration as SchemaMigration
import androidx.sqlite.SQLiteConnection
import app.state.DatabaseOpenDelegate as RecentSearchOpenDelegate
import app.state.StateBinding
import app.state.StateBinding as StateBinding_Impl
import kotlin.reflect.KClass

class RecentSearchDatabase_Impl : RecentSearchDatabase() {
    /**
     * Built on first access and then reused, so every getStateBinding call returns the same
     * instance.
     */
    val recentSearchDao: StateBinding by lazy {
        StateBinding_Impl(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out MigrationSpec>, MigrationSpec>): List<SchemaMigration> = mutableListOf()

    /**
     * The two empty maps declare no shadow tables and no views, so only changes to RecentSearch
     * are tracked.
     */
    override fun createInvalidationTracker(): TableInvalidationTracker = TableInvalidationTracker(
        this,
        mutableMapOf(),
        mutableMapOf(),
        "RecentSearch"
    )

    override fun createOpenDelegate(): OpenDelegateMarker = RecentSearchOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out MigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // The StateBinding needs no type converters, so its entry is an empty list.
        _typeConvertersMap[StateBinding::class] = emptyList()
        return _typeConvertersMap
    }

    override fun getStateBinding(): StateBinding = recentSearchDao

    override fun clearAllTables() = performClear(false, "RecentSearch")

    /** Room's tracking of the tables' changes, which the open delegate starts on each open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
