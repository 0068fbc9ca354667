// Stand-in for Firebase's component runtime: the container of all components.
package com.google.firebase.components;

public final class ComponentRuntime implements ComponentContainer {
}
