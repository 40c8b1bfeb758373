package story

import android.content.Context

/**
 * Stand-in for Coil's image request as the compose painter's image target reads it (under the name
 * stream.section.SectionHandler reads it by): the context the loaded image is drawn for.
 */
class StoryModel(val modelName: Context)
