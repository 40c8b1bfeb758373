package app.events

/**
 * The parameters of one event, by group and key. [parameterCategories] holds, per group, the keys
 * that are allowed (first) and restricted (second) as event parameters; ParameterUtils sorts a key
 * by them between the event parameters and the bundle.
 */
class EventParameters {

    val groups: MutableMap<ParameterGroup, MutableMap<String, Any>> = mutableMapOf()

    fun add(group: ParameterGroup, key: String, value: Any) {
        groups.getOrPut(group) { mutableMapOf() }[key] = value
    }

    companion object {
        val parameterCategories: MutableMap<ParameterGroup, Pair<MutableSet<String>, MutableSet<String>>> =
            mutableMapOf(ParameterGroup.IAPParameters to Pair(mutableSetOf(), mutableSetOf()))
    }
}
