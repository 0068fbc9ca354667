package com.teldevan.romantic.photo.frames.love.photo.editor.myTouchset;

import android.graphics.PointF;

/**
 * A 2D vector: the distance between the two fingers of a pinch.
 */
public class Vector2D extends PointF {
}
