package app.repository

/** A single of the payment SDK's module (app.factory.DefinitionFactory, definition 1), built with no state and only asked for by definition 19. */
class FilterUi
