// Part of the stand-in for the Peltedor stories SDK (not served): a story item with the custom
// properties it carries.
package story

class StoryItem(@JvmField val properties: Map<String, Any?>?)
