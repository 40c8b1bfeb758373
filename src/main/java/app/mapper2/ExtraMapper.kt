package app.mapper2

/** The mapper of the category screen's extra fields, as ServiceContainer keeps it. */
class ExtraMapper
