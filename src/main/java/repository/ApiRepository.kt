package repository

/** The shop's API as AuthViewModel's graph hands it in; the view model calls none of it yet. */
interface ApiRepository
