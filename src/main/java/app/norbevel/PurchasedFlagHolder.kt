package app.norbevel

/** Whether the user has bought in this session, which the app keeps while it runs. */
class PurchasedFlagHolder
