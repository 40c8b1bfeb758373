package com.belrator.android.events;

/** v1's event (in no file; written from its senders): the signed-in user's first and last name. */
public class UserNameEvent {

    private final String name;
    private final String surname;

    public UserNameEvent(String name, String surname) {
        this.name = name;
        this.surname = surname;
    }
}
