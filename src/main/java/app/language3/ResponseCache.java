package app.language3;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import app.state.TableInsertAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import languagedb.LanguageValuesDao;

/** The translations' DAO: the rows of the LanguageValue table. */
public final class ResponseCache implements LanguageValuesDao {
    public final RoomDatabase companion;
    public final TableInsertAdapter settingsSource;

    public ResponseCache(RoomDatabase companion) {
        this.companion = companion;
        // Each instance makes its own insert adapter, the LanguageValue one (kind 2); the caller
        // never supplies it.
        this.settingsSource = new TableInsertAdapter(2);
    }

    /** The LanguageValue rows' insert adapter, under the name the rows' insert reads it by. */
    public TableInsertAdapter getInsertAdapter() {
        return settingsSource;
    }

    /** Every row; an empty table gives an empty list. */
    @Override
    public Object getAll(Continuation<? super List<LanguageValueEntity>> continuation) {
        return DBUtil.performSuspending(companion, true, false, connection -> {
            try (SQLiteStatement result = connection.prepare("SELECT * FROM LanguageValue")) {
                int uidIndex = getColumnIndexOrThrow(result, "uid");
                int keyIndex = getColumnIndexOrThrow(result, "key");
                int valueIndex = getColumnIndexOrThrow(result, "value");
                List<LanguageValueEntity> rows = new ArrayList<>();
                while (result.step()) {
                    rows.add(new LanguageValueEntity(result.getLong(uidIndex), result.getText(keyIndex), result.getText(valueIndex)));
                }
                return rows;
            }
        }, continuation);
    }

    /** Inserts every value in one transaction; a uid that is already stored aborts it. */
    @Override
    public Object insertAll(List<LanguageValueEntity> values, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(companion, false, true, connection -> {
            settingsSource.insert(connection, values);
            return Unit.INSTANCE;
        }, continuation);
    }
}
