package app.peltedor.model

/**
 * A condition of a story ("g", "s", "i", "r", "t"): the group, story and interactive item it
 * looks at, its rule's value and its type, and whether it is met.
 */
class StoryCondition {
    lateinit var condition: String
    lateinit var operator: String
    lateinit var target: String
    lateinit var value: ConditionValue
    lateinit var targetType: String
    var isSatisfied: Boolean = false
}
