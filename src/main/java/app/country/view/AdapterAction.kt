package app.country.view

/** What the country screen's list, header, footer, search field and resume send to its view model. */
interface AdapterAction

/** The continue footer: the picked country is kept and the language screen opens. */
object CountryBackEvent : AdapterAction

/** The header's back tap. */
object CountryClickEvent : AdapterAction

/** The search field took focus: continue is disabled until a row is picked again. */
object CardPointInfoSerializer : AdapterAction

/** The screen is resumed: the bottom bar is hidden again. */
object AddressListEvent : AdapterAction
