package tasks

/** A step of a background task chain, as the merged dispatcher is one; none of its members is called. */
interface TaskStep
