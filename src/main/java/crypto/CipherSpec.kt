package crypto

/** The cipher a platform names for its data. */
interface CipherSpec
