package app.coroutine.tasks

/** What the user does on the discounts screen. */
interface MyDiscountsAction

/** What the discounts view model asks its screen to do once. */
interface MyDiscountsEffect
