// Stand-in for Firebase A/B Testing: an experiment could not be handled.
package com.google.firebase.abt;

public final class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
