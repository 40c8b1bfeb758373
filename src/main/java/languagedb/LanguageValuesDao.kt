package languagedb

import app.language3.LanguageValueEntity

/** The translations stored in the LanguageValue table. */
interface LanguageValuesDao {
    suspend fun getAll(): List<LanguageValueEntity>

    suspend fun insertAll(values: List<LanguageValueEntity>)
}
