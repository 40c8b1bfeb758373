package app.comment.filter

/** One selected filter sent with the comment search: the filter's key and the option's value (CommentFilterMapper.buildSelectedOptionMaps). */
typealias SearchFieldUiModel = HashMap<String, String>

/** A sort field's value, by the field's key. */
typealias FieldUiModel = String
