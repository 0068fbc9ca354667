// Stand-in for Firebase's component runtime: what a component's factory is given.
package com.google.firebase.components;

public interface ComponentContainer {
}
