package app.orderreturn

/** The rows of the completed-return screen; [viewType] picks the row's holder. */
enum class CompleteReturnType(val viewType: Int) {
    APPROVAL(1),
    CARGO(2),
    INFO_MESSAGE(3),
    STORE_INFO(4),
    CONTINUE_SHOPPING(5),
}
