package com.lcw.feature.precheckout.data.db.recentsearch

import delegate.OpenDelegateMarker
import migration.MigrationSpec
import migration.SchemaMigration
import state.RecentSearchOpenDelegate
import app.state.StateBinding
import state.StateBinding_Impl
import tracking.TableInvalidationTracker
import kotlin.reflect.KClass

class RecentSearchDatabase_Impl : RecentSearchDatabase() {
    /**
     * Built lazily once per database instance, so every read of recentSearchDao returns the same
     * StateBinding_Impl.
     */
    override val recentSearchDao: StateBinding by lazy {
        StateBinding_Impl(this)
    }

    /**
     * No auto-migrations exist, so this and the required-spec set below both stay empty.
     */
    override fun createAutoMigrations(autoMigrationSpecs: MutableMap<KClass<out MigrationSpec>, MigrationSpec?>): List<SchemaMigration> = mutableListOf()

    override fun createInvalidationTracker(): TableInvalidationTracker = TableInvalidationTracker(
        this,
        mutableMapOf(),
        mutableMapOf(),
        "RecentSearch"
    )

    override fun createOpenDelegate(): OpenDelegateMarker = RecentSearchOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecs(): Set<KClass<out MigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverters(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // StateBinding is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap[StateBinding::class] = emptyList()
        return _typeConvertersMap
    }
}
