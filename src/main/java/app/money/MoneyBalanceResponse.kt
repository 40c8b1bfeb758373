package app.money

/** The BriroDex money answer (balance and transactions). */
typealias MoneyBalanceResponse = brirodex.BriroDexTransactionsResponse
