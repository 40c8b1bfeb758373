package app.mapper

/** The UI models' mapper under the name the merged suspend lambda reads it by. */
typealias UiMappers = app.amount.mapping.UiModelMapper
