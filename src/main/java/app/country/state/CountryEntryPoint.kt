package app.country.state

/** Entry point through which the country settings' users reach the singleton graph. */
interface CountryEntryPoint
