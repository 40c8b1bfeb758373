/*
 * Holds one prerequisite link, in which the target course id may be null.
 */
package app.core

class CoursePrerequisite(
    val targetId: String?,
    val prerequisiteId: String
)
