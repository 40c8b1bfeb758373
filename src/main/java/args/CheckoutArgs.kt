package args

/**
 * The checkout's arguments as a checkout task and the address dependencies are handed them; none
 * of its callers reads a member.
 */
interface CheckoutArgs
