package app.exceptions

/** A screen's flow collection that failed, under its screen's tag (app.flow4.EventBus, under the name the comments screen reports it by). */
typealias FlowCollectionError = app.flow4.EventBus
