package app.store2

/** What the store stock view model tells its screen once (StoreUiUpdateCoroutine.update). */
interface StoreStockSideEffect
