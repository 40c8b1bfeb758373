package filter

/** The personal filters' mapper that their repository (VelneRioSource) holds; no member of it is called yet. */
class PersonalFilterMapper
