/*
 * Builds a Fetcher for a data object from decode options and a RequestService.
 */
package app.image2;

import app.story.DecodeContext;

import imaging.RequestService;

public interface FetcherFactory {
    Fetcher create(Object data, DecodeContext options, RequestService requestService);
}
