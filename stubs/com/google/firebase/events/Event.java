// Stand-in for Firebase's events: an event and its payload.
package com.google.firebase.events;

public final class Event<T> {
    public final T payload;

    public Event(T payload) {
        this.payload = payload;
    }
}
