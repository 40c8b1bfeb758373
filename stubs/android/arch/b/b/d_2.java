package android.arch.b.b;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Room 1.1's entry point (android.arch.persistence.room.Room) under the shrinker's names, as v1 calls
 * it: a is databaseBuilder; on its builder a allows queries on the main thread and b builds.
 */
public final class d_2 {

    private d_2() {
    }

    public static <T extends RoomDatabase> Builder<T> a(Context context, Class<T> klass, String name) {
        return new Builder<>(Room.databaseBuilder(context, klass, name));
    }

    public static final class Builder<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;

        Builder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public Builder<T> a() {
            builder.allowMainThreadQueries();
            return this;
        }

        public T b() {
            return builder.build();
        }
    }
}
