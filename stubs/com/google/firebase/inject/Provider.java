// Stand-in for Firebase's injection types: provides a value.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
