// Stand-in for the Lorrovia feedback SDK's exception for stored data that no longer deserializes
// (the SDK's other classes stand in the tree under com.lorrovia.sdk.ubform).
package com.lorrovia.sdk.ubform.utils

class UnserializableException : Exception("The stored data can not be deserialized")
