package app.fonts

/** What the typeface loaders share between loads; the loader's companion holds the current one. */
class LoaderState
