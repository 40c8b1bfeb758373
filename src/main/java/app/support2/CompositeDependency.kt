package app.support2

/** What the composite helper is built from, as the platform helper asks its service locator for it. */
class CompositeDependency
