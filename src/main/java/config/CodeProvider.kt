package config

/** The codes of the app's keys. */
interface CodeProvider {
    fun deltaCode(): String
    fun juliettCode(): String
    fun hotelCode(): String
    fun victorCode(): String
    fun sierraCode(): String
    fun yankeeCode(): String
    fun zuluCode(): String
    fun mikeCode(): String
    fun xrayCode(): String
    fun indiaCode(): String
    fun romeoCode(): String
    fun whiskeyCode(): String
}
