package coroutine

/** The scope in which a view model's service calls run, as ServiceContainer keeps it beside the service. */
class TaskContext
