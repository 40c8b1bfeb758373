package di

/** Koin's scope, under the name the Koin definitions of util.range.DiffCallbackDispatcher (kinds 15, 16) cast their first argument to. */
typealias DependencyScope = org.koin.core.scope.Scope
