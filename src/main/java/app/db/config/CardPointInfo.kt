package app.db.config

import androidx.sqlite.db.SupportSQLiteProgram

/** A query as the database reads it: its SQL text and the step that binds its arguments to a statement. */
interface CardPointInfo {
    fun key(): String?

    fun bindTo(statement: SupportSQLiteProgram?)
}
