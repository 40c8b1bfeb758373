// Stand-in for the Corvus payment SDK's page languages (the SDK's other classes stand in the tree
// under com.zendemex.sdk), each with its language code.
package com.zendemex.sdk.enums

enum class Language(val lang: String) {
    EN("en"),
    HR("hr"),
    DE("de"),
    IT("it"),
}
