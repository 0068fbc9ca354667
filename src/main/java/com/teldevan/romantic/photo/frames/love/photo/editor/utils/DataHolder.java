/*
 * Process-wide singleton with one public list, null until a caller assigns it.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.utils;

import java.util.ArrayList;

public class DataHolder {
    public ArrayList<Object> items;
    public static final DataHolder instance = new DataHolder();
    private DataHolder() {}
}
