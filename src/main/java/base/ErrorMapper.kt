package base

/** A holder of a screen's services that also maps their errors (ServiceContainer). */
interface ErrorMapper
