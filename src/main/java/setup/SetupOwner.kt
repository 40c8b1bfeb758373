package setup

/** The owner a set-up callback is made for (DefaultMediaCallbacks keeps none of it). */
interface SetupOwner
