package app.peltedor.model

/**
 * A condition of a story ("g", "s", "i", "r", "t"): the group, story and interactive item it looks
 * at, its rule's value and the item's type, and whether it is met. A story's copy reads and sets
 * the same fields under its own names (groupId, storyId, interactiveId, rule, interactiveType)
 * and carries the item's [data] along.
 */
class StoryCondition {
    lateinit var condition: String
    lateinit var operator: String
    lateinit var target: String
    lateinit var value: ConditionValue
    lateinit var targetType: String
    var isSatisfied: Boolean = false
    var data: Any? = null

    var groupId: String
        get() = condition
        set(groupId) { condition = groupId }

    var storyId: String
        get() = operator
        set(storyId) { operator = storyId }

    var interactiveId: String
        get() = target
        set(interactiveId) { target = interactiveId }

    var rule: ConditionValue
        get() = value
        set(rule) { value = rule }

    var interactiveType: String
        get() = targetType
        set(interactiveType) { targetType = interactiveType }
}
