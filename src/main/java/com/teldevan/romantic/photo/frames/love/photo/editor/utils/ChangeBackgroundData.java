/*
 * Declares one eagerly created private static instance and nothing else.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.utils;

public class ChangeBackgroundData {

    private static final ChangeBackgroundData instance = new ChangeBackgroundData();
}
