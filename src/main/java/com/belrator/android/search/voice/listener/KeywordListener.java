package com.belrator.android.search.voice.listener;

/**
 * v1's voice search callback (in no file; written from its caller): the speech dialog hands it
 * the words to search for.
 */
public interface KeywordListener {

    void onKeywordDetected(String keyword);
}
