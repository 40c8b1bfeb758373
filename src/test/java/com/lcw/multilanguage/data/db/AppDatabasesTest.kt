package com.lcw.multilanguage.data.db

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import app.config.AppConfig
import app.language3.LanguageValueEntity
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.LocalizedStrings
import beltatia.FilterPage
import com.belrator.android.R
import com.lcw.feature.user.data.db.personalFilter.PersonalFilterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Room databases, opened as the graph opens them. */
@RunWith(RobolectricTestRunner::class)
class AppDatabasesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun storedTranslationsReplaceTheResourceTextsAndABatchWithATakenIdIsNotStored() = runBlocking {
        val database = Room.databaseBuilder(context, LanguageValuesDatabase::class.java, "LanguageValuesDatabase").build()
        val dao = database.languageValuesDao()
        dao.insertAll(listOf(LanguageValueEntity("close", "Kapat")))

        val strings = LocalizedStrings(context, dao, Dispatchers.Unconfined, LanguageSettings(context, CountrySettings(AppConfig(), context)))
        assertEquals("Kapat", strings.getString(R.string.close))

        val stored = dao.getAll().single()
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { dao.insertAll(listOf(LanguageValueEntity("search", "Ara"), LanguageValueEntity(stored.uid, "length", "Uzunluk"))) }
        }
        assertEquals(listOf("close"), dao.getAll().map { it.key })
        database.close()
    }

    @Test
    fun filterPagesOutsideTheKeptIdsAreDeleted() = runBlocking {
        val database = Room.databaseBuilder(context, PersonalFilterDatabase::class.java, "PersonalFilterDatabase").allowMainThreadQueries().build()
        val pages = database.filterPageRepository()
        listOf("a", "b", "c").forEach { pages.insertPage(FilterPage(it)) }

        pages.deletePagesNotIn(listOf("c", "a"))

        val kept = database.query("SELECT pageId FROM FilterPage ORDER BY pageId", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        assertEquals(listOf("a", "c"), kept)
        database.close()
    }
}
