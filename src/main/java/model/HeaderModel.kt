package model

/** The model of a screen header, as app.util8.createHeaderModel declares its result. */
class HeaderModel
