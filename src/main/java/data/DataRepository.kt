package data

/** The repository of the data that a holder of kind 12 loads. */
interface DataRepository
