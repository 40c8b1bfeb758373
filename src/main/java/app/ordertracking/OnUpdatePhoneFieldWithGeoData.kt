/*
 * Event carrying a country's phone regex, prefix and pattern.
 */
package app.ordertracking

data class OnUpdatePhoneFieldWithGeoData(val phoneRegex:String, val phonePrefix:String, val pattern :String): OrderTrackingEvent
