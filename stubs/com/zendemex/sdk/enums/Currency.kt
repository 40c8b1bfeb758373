// Stand-in for the Corvus payment SDK's currencies (the SDK's other classes stand in the tree
// under com.zendemex.sdk), each with its ISO code.
package com.zendemex.sdk.enums

enum class Currency(val code: String) {
    EUR("EUR"),
    USD("USD"),
}
