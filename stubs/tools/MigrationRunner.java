package tools;

import androidx.datastore.core.DataMigrationInitializer;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * androidx.datastore's run of a store's data migrations (DataMigrationInitializer.runMigrations) under the shrinker's
 * name, in the form a compiled state machine calls it (its continuation last), as app.suspend.SuspendActionRunner's
 * last kind (the initializer that the copy of DataStore's property delegate, database2.DatabaseProvider, hands its
 * store) runs it: handed on to the library's initializer of those migrations (Java, as that class is internal to Kotlin).
 */
public final class MigrationRunner {
    private MigrationRunner() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object run(Object migrations, Object api, Continuation<?> continuation) {
        Function2 initializer = DataMigrationInitializer.Companion.getInitializer((List) migrations);
        return initializer.invoke(api, continuation);
    }
}
