package com.belrator.android.events;

/** v1's event (in no file; written from its sender): the user leaves the empty basket to shop on. */
public class ContinueShoppingEvent {
}
