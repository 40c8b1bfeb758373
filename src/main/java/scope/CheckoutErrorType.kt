package scope

/** How a payment that the app handed to an outside payment screen ended. */
enum class CheckoutErrorType { SUCCESS, FAILURE, ABORTED }
