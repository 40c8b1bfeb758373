package users

/** The repository of the user that a holder of kind 6 loads. */
interface UserRepository
