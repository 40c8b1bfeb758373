package app.sensor

/**
 * The lock under which the bot-protection sensor data is read, so that a reading is not taken
 * while the data is being replaced.
 */
object SensorMonitor
