package com.lcw.multilanguage.data.db

import app.filter.ui.ProviderLambda
import app.language3.ResponseCache
import app.state.LanguageValuesOpenDelegate
import dt.a
import app.common3.i
import tt.ByteUtil
import kotlin.reflect.KClass

class LanguageValuesDatabase_Impl : LanguageValuesDatabase() {
	/**
	 * The DAO is built on first access through daoLazy, and later calls reuse that instance.
	 */
	val daoLazy = ByteUtil.g(ProviderLambda(this, 14))

    override fun f(): a {
        return LanguageValuesOpenDelegate(this)
    }

    override fun e(): i {
        return i(this, mutableMapOf(), mutableMapOf(), "LanguageValue")
    }

    override fun m(): Set<KClass<*>> = mutableSetOf()

    override fun d(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any?>): List<Any?> =
        mutableListOf()

    override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // ResponseCache is the only class listed, and its list of related classes is empty.
        _map[ResponseCache::class] = emptyList()
        return _map
    }

    override fun languageValueDao(): ResponseCache = daoLazy.value
}
