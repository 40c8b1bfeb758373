/*
 * Tracks which stories depend on which named interactive conditions, and whether each story's
 * conditions are currently met. loadInteractions must run first. It maps every condition name to
 * the stories that use it, fills each entry's reaction from the poll, quiz or image-quiz store,
 * saves the map into store and then re-evaluates every story. updateAnswerState turns the saved
 * reactions into per-condition correct flags and the story's enabled flag. markAffectedStories
 * re-runs that check only for the stories tied to one condition name.
 */
package app.interactive

import android.content.Context

import app.peltedor.ui.ViewFactory2
import screen.scaling.LazyValue

import kotlin.jvm.internal.Ref

import app.peltedor.model.PeltedorItem
import app.peltedor.model.StoryGroupItem

import m3.StateUpdate

import app.prefs.PreferenceStore

internal class InteractiveStateManager(context: Context) {
    /**
     * Each result store is built on the first access to value, so a kind with no matching entries
     * never creates its store.
     */
    val pollResults: Lazy<Any> = lazy(ComponentFactory(context, 0))
    val quizResults: Lazy<Any> = lazy(ComponentFactory(context, 1))
    val imageQuizResults: Lazy<Any> = lazy(ViewFactory2(context, 29))
    val store = LazyValue(mutableMapOf<String, ConditionalInteractive>())

    fun markAffectedStories(
        interactiveItemName: String?,
        updateStories: List<StoryGroupItem>
    ) {
        // The ref starts as an empty map. The entries read below are whatever it holds after
        // store.update.
        val interactiveRelatedStories = Ref.ObjectRef<Map<String, ConditionalInteractive>>()
        interactiveRelatedStories.element = mutableMapOf()

        store.update(StateUpdate(interactiveRelatedStories, 3))

        // A null name, an unknown name, or an index whose story is missing from updateStories
        // changes nothing; for a missing story, updateAnswerState just returns false.
        interactiveItemName?.let { name ->
            interactiveRelatedStories.element[name]?.affectedStories?.forEach { identifier ->
                this.updateAnswerState(updateStories.find { it.groupId == identifier.groupId }
                    ?.stories?.find { it.storyId == identifier.storyId }
                )
            }
        }
    }

    fun loadInteractions(stories: List<StoryGroupItem>?) {
        val interactiveRelatedStories = Ref.ObjectRef<MutableMap<String, ConditionalInteractive>>()
        interactiveRelatedStories.element = mutableMapOf()

        store.update(StateUpdate(interactiveRelatedStories, 2))

        stories?.forEach { storyGroupItem ->
            storyGroupItem.stories.forEach { storyItem ->
                storyItem.conditions?.forEach { group ->
                    group.forEach { condition ->
                        if (!interactiveRelatedStories.element.containsKey(condition.name)) {
                            // The first condition seen with a name fixes the entry's type; later
                            // ones only add stories. Because affectedStories is a set of
                            // data-class keys, a story that names the same condition twice is
                            // recorded once.
                            interactiveRelatedStories.element[condition.name] = ConditionalInteractive(
                                condition.type,
                                null,
                                mutableSetOf()
                            )
                        }

                        interactiveRelatedStories.element[condition.name]?.affectedStories?.add(
                            StoryIndex(
                                storyGroupItem.groupId,
                                storyItem.storyId
                            )
                        )
                    }
                }
            }
        }

        this.store.set(interactiveRelatedStories.element)

        for (entry in interactiveRelatedStories.element.entries) {
            when (entry.value.type) {
                "poll" -> {
                    entry.value.reaction =
                        when (((pollResults.value as PreferenceStore).getValue(entry.key) as? Boolean)) {
                            true -> {
                                0
                            }
                            false -> {
                                1
                            }
                            else -> {
                                null
                            }
                        }
                }
                "quiz" -> {
                    // A stored value that is not an Int reads as null, so the quiz stays
                    // unanswered.
                    entry.value.reaction = (quizResults.value as PreferenceStore).getValue(entry.key) as? Int
                }
                "image_quiz" -> {
                    entry.value.reaction = (imageQuizResults.value as PreferenceStore).getValue(entry.key) as? Int
                }
            }
        }

        this.store.value = interactiveRelatedStories.element

        // Stories are re-evaluated only when at least one condition exists. With none, their
        // enabled flags are left as they were.
        if (this.store.value.isNotEmpty() && stories != null) {
            stories.forEach { storyGroupItem ->
                storyGroupItem.stories.forEach { storyItem ->
                    this.updateAnswerState(storyItem)
                }
            }
        }
    }

    fun updateAnswerState(storyItem: PeltedorItem?) : Boolean {
        storyItem ?: return false
        val interactiveRelatedStories = Ref.ObjectRef<Map<String, ConditionalInteractive>>()
        interactiveRelatedStories.element = mutableMapOf()
        this.store.update(StateUpdate(interactiveRelatedStories, 4))
        // Enabled is reset to true on every call, so a story whose conditions are null ends up
        // enabled.
        storyItem.enabled = true
        val conditions = storyItem.conditions
        conditions?.forEach { conditionGroup ->
            conditionGroup.forEach { condition ->
                val answer = condition.answer.index
                val reaction = interactiveRelatedStories.element[condition.name]?.reaction
                // An unanswered condition is never correct. A poll stored as true matches an
                // answer index of 0.
                condition.correct = reaction != null && answer == reaction
            }

            // Groups combine with AND, and the conditions inside a group combine with OR. For
            // groups [[A, B], [C]], A correct and C wrong gives false. An empty group always
            // disables the story.
            storyItem.enabled =
                storyItem.enabled && conditionGroup.isNotEmpty() && conditionGroup.toList()
                    .any { it.correct }
        }

        return storyItem.enabled
    }
}
