package app.state;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.search.dto.RecentSearchEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import recentsearch.RecentSearchDao;

/** The recent searches' DAO: the rows of the RecentSearch table. */
public final class StateBinding implements RecentSearchDao {
    public final EntityInsertAdapter cache;
    public final RoomDatabase store;


    /**
     * Each binding gets its own new cache, the RecentSearch insert adapter (kind 0).
     */
    public StateBinding(RoomDatabase store) {
        this.store = store;
        this.cache = new TableInsertAdapter(0);
    }

    /** Every row, newest first, again each time the table changes. */
    @Override
    public Flow<List<RecentSearchEntity>> observeAll() {
        return FlowUtil.createFlow(store, false, new String[] {"RecentSearch"}, StateBinding::readAll);
    }

    /** Every row, newest first; an empty table gives an empty list. */
    @Override
    public Object getAll(Continuation<? super List<RecentSearchEntity>> continuation) {
        return DBUtil.performSuspending(store, true, false, StateBinding::readAll, continuation);
    }

    private static List<RecentSearchEntity> readAll(SQLiteConnection connection) {
        // Newest first, assuming larger uid means newer.
        try (SQLiteStatement statement = connection.prepare("SELECT * FROM RecentSearch ORDER BY uid DESC")) {
            int uidIndex = getColumnIndexOrThrow(statement, "uid");
            int searchTextIndex = getColumnIndexOrThrow(statement, "search_text");
            int textIndex = getColumnIndexOrThrow(statement, "text");
            List<RecentSearchEntity> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(new RecentSearchEntity(statement.getLong(uidIndex), statement.getText(searchTextIndex), statement.getText(textIndex)));
            }
            return rows;
        }
    }
}
