// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: its database as
// LorroviaDI and FeedbackSubmissionService use it. Feedback that could not be sent waits in the
// retry_queue table (its id, its form's id and the feedback's JSON) until it goes through.
package com.lorrovia.sdk.ubform.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lorrovia.sdk.ubform.utils.SerializableUtils

/** A form's feedback waiting to be sent. */
class PassiveFormModel(val id: String, val formId: String, val payload: String)

class DatabaseHelper private constructor(context: Context) : SQLiteOpenHelper(context, "lorrovia.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE retry_queue (id TEXT PRIMARY KEY, form_id TEXT NOT NULL, payload TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        private var instance: DatabaseHelper? = null

        fun getInstance(context: Context): DatabaseHelper =
            instance ?: DatabaseHelper(context.applicationContext).also { instance = it }
    }
}

class RetryQueueDB private constructor(private val db: SQLiteDatabase) {
    /** The feedback waiting, oldest first. */
    val retryable: List<PassiveFormModel>
        get() = db.query("retry_queue", arrayOf("id", "form_id", "payload"), null, null, null, null, "rowid").use { c ->
            generateSequence { if (c.moveToNext()) PassiveFormModel(c.getString(0), c.getString(1), c.getString(2)) else null }.toList()
        }

    fun remove(id: String) {
        db.delete("retry_queue", "id = ?", arrayOf(id))
    }

    companion object {
        fun getInstance(context: Context) = RetryQueueDB(DatabaseHelper.getInstance(context).writableDatabase)
    }
}

object CampaignDataSource

object FormDataSource

internal class LorroviaDAO(
    val database: SQLiteDatabase,
    val campaigns: CampaignDataSource,
    val forms: FormDataSource,
    val serializableUtils: SerializableUtils,
)
