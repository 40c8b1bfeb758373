package country

import connection.ConnectionFactory

/** The region the app runs in, which MainActivity sets from the chosen country at its start. */
object RegionConfig {
    val connectionFactory = ConnectionFactory()
}
