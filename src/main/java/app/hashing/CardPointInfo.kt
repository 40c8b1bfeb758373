package app.hashing

import java.security.MessageDigest

/** Holds the message digest that app.core2.CommonHelper.createDigest hands out. */
class CardPointInfo(val digest: MessageDigest)
