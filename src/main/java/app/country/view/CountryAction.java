/*
 * Empty marker interface with no methods, used only as a type tag.
 */
package app.country.view;

public interface CountryAction {}
