// Stand-in for Room's connection pool (androidx.room.coroutines.ConnectionPool, internal to Room, so
// not reachable from the app; here under the shrinker's name): what Room's close step closes.
package app.connection.pool

interface ConnectionPool : AutoCloseable {
    override fun close()
}
