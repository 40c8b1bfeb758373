package mac

/** The checked parameters of an HMAC key: key and tag sizes in bytes, output variant and hash. */
data class HmacParams(val keySizeBytes: Int, val tagSizeBytes: Int, val variant: MacOption, val hashType: MacOption)
