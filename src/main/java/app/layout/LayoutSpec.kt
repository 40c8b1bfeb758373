package app.layout

/** A layout spec that a LayoutFactory makes. */
interface LayoutSpec

/** The spec with no settings of its own. */
class DefaultLayoutSpec : LayoutSpec
