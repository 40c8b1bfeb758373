package app.placeholder

/**
 * No equals override, so two plain fields compare by identity even when field and type match.
 */
public open class ProductField(
    field: String,
    type: Int,
) {
    public open val field: String = field

    /** Alan türü; değerler StoryProductParser.classifyField içinde atanır. */
    @JvmField
    public val type: Int = type

}
