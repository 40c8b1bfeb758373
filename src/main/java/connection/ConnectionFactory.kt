package connection

/** The region that the app's connections are made for: the country, its id and the language id. */
class ConnectionFactory {
    var countryCode: String = ""
        private set
    var countryId: Long = 0L
        private set
    var languageId: Long = 0L
        private set

    fun configure(countryCode: String, countryId: Long, languageId: Long) {
        this.countryCode = countryCode
        this.countryId = countryId
        this.languageId = languageId
    }
}
