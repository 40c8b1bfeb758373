package config

/** The tokens of the app's keys. */
interface TokenProvider {
    fun romeoToken(): String
    fun golfToken(): String
    fun papaToken(): String
    fun hotelToken(): String
    fun limaToken(): String
    fun kiloToken(): String
    fun oscarToken(): String
    fun foxtrotToken(): String
    fun tangoToken(): String
    fun mikeToken(): String
    fun indiaToken(): String
    fun novemberToken(): String
    fun bravoToken(): String
    fun sierraToken(): String
    fun deltaToken(): String
    fun echoToken(): String
}
