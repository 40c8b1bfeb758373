package errors

/** A screen's failed collection under its tag (app.flow4.EventBus), under the name the photo search screen reports it by. */
typealias LifecycleScopeError = app.flow4.EventBus
