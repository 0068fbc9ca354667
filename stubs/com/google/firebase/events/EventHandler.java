// Stand-in for Firebase's events: handles a published event.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
