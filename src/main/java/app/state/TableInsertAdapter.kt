/*
 * Gives Room the insert SQL and binds one entity's fields for one of three tables, chosen by
 * entityKind at construction. createQuery and bind must agree: each bind branch fills the
 * placeholders of the matching statement in the order of its column list, and casts entity to that
 * table's class.
 */
package app.state

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.language3.LanguageValueEntity
import app.search.dto.RecentSearchEntity
import kotlinx.serialization.builtins.ListSerializer as CollectionSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import beltatia.FilterPage
import beltatia.UserFilter

// One adapter class serving three tables; entityKind picks the table (0 RecentSearch, 1 FilterPage, else LanguageValue).
class TableInsertAdapter(
  @JvmField val entityKind: Int
) : EntityInsertAdapter<Any>() {
  override fun createQuery(): String {
    return when (entityKind) {
      // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id; uid
      // 5 is stored as 5 and replaces any row with that uid or the same text.
      0 -> "INSERT OR REPLACE INTO `RecentSearch` (`uid`,`search_text`,`text`) VALUES (nullif(?, 0),?,?)"
      // FilterPage replaces the row with a matching pageId, while the LanguageValue statement uses
      // OR ABORT, so a repeated nonzero uid fails there instead of replacing.
      1 -> "INSERT OR REPLACE INTO `FilterPage` (`pageId`,`userFilters`) VALUES (?,?)"
      else -> "INSERT OR ABORT INTO `LanguageValue` (`uid`,`key`,`value`) VALUES (nullif(?, 0),?,?)"
    }
  }

  public override fun bind(
    statement: SQLiteStatement,
    entity: Any
  ) {
    when (entityKind) {
      0 -> {
        // An entity of another type throws ClassCastException here.
        entity as RecentSearchEntity
        statement.bindLong(1, entity.uid)
        statement.bindText(2, entity.searchText)
        statement.bindText(3, entity.text)
      }

      1 -> {
        entity as FilterPage
        statement.bindText(1, entity.pageId)
        val userFilters = entity.userFilters
        // The filter list is stored as a JSON string column.
        val userFiltersJson = if (userFilters != null) {
          val serializer = CollectionSerializer(UserFilter.serializer().nullable)
          Json.encodeToString(serializer, userFilters)
        } else {
          null
        }
        if (userFiltersJson == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, userFiltersJson)
        }
      }

      else -> {
        entity as LanguageValueEntity
        statement.bindLong(1, entity.uid)
        statement.bindText(2, entity.key)
        statement.bindText(3, entity.value)
      }
    }
  }
}
