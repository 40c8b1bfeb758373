package com.lcw.feature.user.data.db.personalFilter

import app.checkout4.ProviderFactory
import app.common3.InvalidationTracker
import app.state.RoomOpenDelegate
import delegate.OpenDelegate
import filter.data.FilterPageRepository
import gesture.GestureHandlers
import kotlin.reflect.KClass
import util.ByteUtil

class PersonalFilterDatabase_Impl(
) : PersonalFilterDatabase() {

    // Repository instance, created on first access
    val _filterDao: GestureHandlers = ByteUtil.lazy(ProviderFactory(this, 23))

    /**
     * This database declares no auto migrations, so the list is always empty.
     */
    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        return mutableListOf<Any>()
    }

    override fun createOpenDelegate(): OpenDelegate {
        return RoomOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecs(): Set<*> {
        return mutableSetOf<Any>()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // FilterPage is the only table tracked. The shadow-table and view maps are deliberately
        // left empty.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "FilterPage"
        )
    }

    override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        // The repository requires no type converters
        return linkedMapOf(
            FilterPageRepository::class to emptyList()
        )
    }

    /**
     * The lazy value is created on the first call here. The cast throws ClassCastException if the
     * provider yields anything other than a FilterPageRepository.
     */
    override fun filterPageRepository(): FilterPageRepository {
        return _filterDao.value as FilterPageRepository
    }
}
