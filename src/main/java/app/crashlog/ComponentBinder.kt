package app.crashlog

/** The crash log's analytics receiver: events become breadcrumbs in its logger. */
class ComponentBinder(val logger: BreadcrumbLogger)
