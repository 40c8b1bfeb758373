/*
 * Creates, drops, opens and validates the SQLite schema of one of three Room databases, picked by
 * which constructor ran. The constructor fixes databaseKind and the database instance together,
 * and each override branches on databaseKind to act on that database's single table.
 * createAllTables builds the table and stamps room_master_table, dropAllTables removes the table,
 * onOpen starts the database's invalidation tracker, and onValidateSchema compares the table read
 * from disk with the expected shape. The private helpers at the end adapt the call shapes used
 * here to Room's execSQL, TableInfo.Column and ValidationResult.
 */
package app.state

import androidx.room.RoomDatabase as DatabaseBase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult as UrlClassification
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Index as IndexInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.lcw.feature.precheckout.data.db.recentsearch.RecentSearchDatabase_Impl
import com.lcw.feature.user.data.db.personalFilter.PersonalFilterDatabase_Impl
import com.lcw.multilanguage.data.db.LanguageValuesDatabase_Impl

// One delegate class serving three databases; databaseKind picks the schema (0 RecentSearch, 1 FilterPage, else LanguageValue).
class DatabaseOpenDelegate : RoomOpenDelegate {
    /**
     * Set only by the constructors: 0 with the RecentSearch database, 1 with the PersonalFilter
     * database, 2 with LanguageValues; each when sends any value other than 0 and 1 to the
     * LanguageValue branch.
     */
    @JvmField val databaseKind: Int
    /**
     * Kept as the base type and cast back in onOpen; the constructors set both fields together, so
     * each cast matches the stored instance.
     */
    @JvmField val database: DatabaseBase

    /**
     * Passes schema version 1, an identity hash and a legacy hash to RoomOpenDelegate; the first
     * hash is the same string createAllTables writes into room_master_table for this kind, so the
     * two must be changed together.
     */
    constructor(impl: RecentSearchDatabase_Impl) : super(
        1,
        "8ef1bc2df1a1081eeecbd6bf2f398b18",
        "65c5ba2223028e8ea327afb9604479e7"
    ) {
        databaseKind = 0
        database = impl
    }

    constructor(impl: PersonalFilterDatabase_Impl) : super(
        1,
        "48a98ce48723c5d3e5cb9491ce32e3f1",
        "51a972871184cf08892b63af06a396ae"
    ) {
        databaseKind = 1
        database = impl
    }

    constructor(impl: LanguageValuesDatabase_Impl) : super(
        1,
        "61d475a86edb976494c822912e174b47",
        "d6c4e5fedf85c7ea610085bf90920835"
    ) {
        databaseKind = 2
        database = impl
    }

    /**
     * Every statement uses IF NOT EXISTS, so running it on a connection that already has the table
     * or index leaves it in place instead of failing.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        when (databaseKind) {
            0 -> {
                SQLite.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `RecentSearch` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_text` TEXT NOT NULL COLLATE NOCASE, `text` TEXT NOT NULL)"
                )
                // The unique index means no two RecentSearch rows share a text value; the REPLACE
                // insert in TableInsertAdapter then deletes the older row instead of failing.
                SQLite.execSQL(
                    connection,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentSearch_text` ON `RecentSearch` (`text`)"
                )
                // Room's bookkeeping table; row 42 holds the identity hash for this schema.
                SQLite.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // INSERT OR REPLACE keeps a single row 42, overwriting any earlier hash on a
                // repeat run.
                SQLite.execSQL(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ef1bc2df1a1081eeecbd6bf2f398b18')"
                )
            }

            1 -> {
                SQLite.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `FilterPage` (`pageId` TEXT NOT NULL, `userFilters` TEXT, PRIMARY KEY(`pageId`))"
                )
                SQLite.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                SQLite.execSQL(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48a98ce48723c5d3e5cb9491ce32e3f1')"
                )
            }

            else -> {
                SQLite.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `LanguageValue` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)"
                )
                SQLite.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                SQLite.execSQL(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61d475a86edb976494c822912e174b47')"
                )
            }
        }
    }

    /**
     * Drops only the kind's own table; room_master_table is left as it is.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        when (databaseKind) {
            0 -> {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RecentSearch`")
            }

            1 -> {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FilterPage`")
            }

            else -> {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LanguageValue`")
            }
        }
    }

    /**
     * No extra work is done after creation for any kind.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Each cast relies on the constructor that set databaseKind, which also stored the matching
     * database class.
     */
    override fun onOpen(connection: SQLiteConnection) {
        when (databaseKind) {
            0 -> {
                (database as RecentSearchDatabase_Impl).initInvalidationTracker(connection)
            }

            1 -> {
                (database as PersonalFilterDatabase_Impl).initInvalidationTracker(connection)
            }

            else -> {
                (database as LanguageValuesDatabase_Impl).initInvalidationTracker(connection)
            }
        }
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * The when has only an else branch, so dropFtsSyncTriggers runs for every kind before
     * migration.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        when (databaseKind) {
            else -> { dropFtsSyncTriggers(connection) }
        }
    }

    /**
     * For the kind's table, builds the expected TableInfo from columns, foreign keys and indices,
     * reads the actual one from the connection, and reports valid only when the two compare equal;
     * otherwise the message names the table and entity and prints both shapes.
     */
    override fun onValidateSchema(connection: SQLiteConnection): UrlClassification {
        when (databaseKind) {
            0 -> {
                // LinkedHashMap keeps insertion order, so the message lists columns in declaration
                // order.
                val columns = LinkedHashMap<String, TableInfo.Column>()
                // Arguments follow the ColumnInfo helper below: primary key position 1 marks uid
                // as the only key column, 0 marks a column outside the key, and the last argument
                // is notNull.
                columns.put(
                    "uid",
                    ColumnInfo(
                        1,
                        1,
                        "uid",
                        "INTEGER",
                        null,
                        true
                    )
                )
                columns.put(
                    "search_text",
                    ColumnInfo(
                        0,
                        1,
                        "search_text",
                        "TEXT",
                        null,
                        true
                    )
                )
                columns.put(
                    "text",
                    ColumnInfo(
                        0,
                        1,
                        "text",
                        "TEXT",
                        null,
                        true
                    )
                )
                // No foreign keys are declared here, so an empty set must match what
                // TableInfo.read finds.
                val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val indices = LinkedHashSet<IndexInfo>()
                // Must mirror the CREATE UNIQUE INDEX in createAllTables: its name, the unique
                // flag, the single column text and ascending order.
                indices.add(
                    IndexInfo(
                        "index_RecentSearch_text",
                        true,
                        listOf("text"),
                        listOf("ASC")
                    )
                )
                val expected = TableInfo("RecentSearch", columns, foreignKeys, indices)
                val existing =
                    TableInfo.read(connection, "RecentSearch")
                // Example: if the table on disk lacked NOT NULL on search_text, that column would
                // differ, equality would fail, and a result with valid false and both descriptions
                // would be returned.
                if (expected != existing) {
                    return UrlClassification(
                        0,
                        "RecentSearch(com.lcw.feature.precheckout.data.model.search.RecentSearchEntity).\n" +
                            " Expected:\n" + expected + "\n Found:\n" + existing,
                        false
                    )
                }
                // A null message with true means the table on disk matched the expected shape.
                return UrlClassification(0, null, true)
            }

            1 -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                columns.put(
                    "pageId",
                    ColumnInfo(
                        1,
                        1,
                        "pageId",
                        "TEXT",
                        null,
                        true
                    )
                )
                // userFilters is the only nullable column in the three schemas, matching the TEXT
                // column without NOT NULL in the FilterPage CREATE statement.
                columns.put(
                    "userFilters",
                    ColumnInfo(
                        0,
                        1,
                        "userFilters",
                        "TEXT",
                        null,
                        false
                    )
                )
                val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // createAllTables defines no CREATE INDEX for FilterPage, so the expected index
                // set stays empty.
                val indices = LinkedHashSet<IndexInfo>()
                val expected = TableInfo("FilterPage", columns, foreignKeys, indices)
                val existing =
                    TableInfo.read(connection, "FilterPage")
                if (expected != existing) {
                    return UrlClassification(
                        0,
                        "FilterPage(com.lcw.feature.user.data.model.beltatia.FilterPage)" +
                            ".\n Expected:\n" + expected + "\n Found:\n" + existing,
                        false
                    )
                }
                return UrlClassification(0, null, true)
            }

            else -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                columns.put(
                    "uid",
                    ColumnInfo(
                        1,
                        1,
                        "uid",
                        "INTEGER",
                        null,
                        true
                    )
                )
                columns.put(
                    "key",
                    ColumnInfo(
                        0,
                        1,
                        "key",
                        "TEXT",
                        null,
                        true
                    )
                )
                columns.put(
                    "value",
                    ColumnInfo(
                        0,
                        1,
                        "value",
                        "TEXT",
                        null,
                        true
                    )
                )
                val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val indices = LinkedHashSet<IndexInfo>()
                val expected = TableInfo("LanguageValue", columns, foreignKeys, indices)
                val existing =
                    TableInfo.read(connection, "LanguageValue")
                if (expected != existing) {
                    return UrlClassification(
                        0,
                        "LanguageValue(com.lcw.multilanguage.data.db.LanguageValueEntity)." +
                            "\n Expected:\n" + expected + "\n Found:\n" + existing,
                        false
                    )
                }
                return UrlClassification(0, null, true)
            }
        }
    }
}

// Room's names for what the calls above name SQLite, ColumnInfo and UrlClassification, in the
// argument order these calls give.
private object SQLite {
    /**
     * Forwards to the androidx.sqlite execSQL extension on the connection.
     */
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}

/**
 * Reorders its arguments into TableInfo.Column's order (name, type, notNull, primaryKeyPosition,
 * defaultValue, createdFrom); swapping the two Int arguments at a call site would still compile
 * but change the expected schema.
 */
private fun ColumnInfo(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/**
 * Builds Room's ValidationResult with valid first and message second, the reverse of this helper's
 * parameter order.
 */
private fun UrlClassification(kind: Int, message: String?, valid: Boolean) = UrlClassification(valid, message)
