package wu

/** The bounds provider of a bring-into-view request (a function giving a3.c_2 or null) under the shrinker's name. */
typealias g0_2 = () -> a3.c_2?
