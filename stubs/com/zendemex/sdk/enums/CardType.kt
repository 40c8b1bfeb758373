// Stand-in for the Corvus payment SDK's card schemes (the SDK's other classes stand in the tree
// under com.zendemex.sdk), each with the key the payment page knows it by.
package com.zendemex.sdk.enums

enum class CardType(val cardType: String) {
    Amex("amex"),
    Dina("dina"),
    Diners("diners"),
    Visa("visa"),
    MasterCard("master"),
    Maestro("maestro"),
    Discover("discover"),
    JCB("jcb"),
}
