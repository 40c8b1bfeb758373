// Stand-in for the Lorrovia feedback SDK's screenshot source kinds (the SDK's other classes stand
// in the tree under com.lorrovia.sdk.ubform): an image held as base64 text, or as a content URI.
package com.lorrovia.sdk.ubform.sdk.field

enum class UBScreenshotType {
    BASE64,
    URI,
}
