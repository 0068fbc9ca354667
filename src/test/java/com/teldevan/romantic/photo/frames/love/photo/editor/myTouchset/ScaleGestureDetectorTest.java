/*
 * Feeds ScaleGestureDetector synthetic multi-touch events and checks which callbacks fire, in what
 * order and at what focus x. The listener logs each callback into heard together with the
 * detector's mFocusX at that moment, so one list comparison checks both. All pointers sit at y
 * 100, so only x moves the focus, and every sequence opens with ACTION_DOWN.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.myTouchset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleGestureDetectorTest {
    private final List<String> heard = new ArrayList<>();
    private final ScaleGestureDetector detector = new ScaleGestureDetector(new ScaleGestureDetector.OnScaleGestureListener() {
        public void onScaleBegin(View view, ScaleGestureDetector d) {
            heard.add("begin " + d.mFocusX);
        }

        public void onScale(View view, ScaleGestureDetector d) {
            heard.add("scale " + d.mFocusX);
        }

        public void onScaleEnd() {
            heard.add("end");
        }
    });

    /** A touch of the pointers ids at x positions xs, all at y 100; index is the pointer the action is about. */
    private boolean touch(int action, int index, int[] ids, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
            coords[i].pressure = 1;
        }
        // Pointer actions carry the index of the changing pointer in the bits above
        // ACTION_POINTER_INDEX_SHIFT; DOWN and MOVE pass index 0 and stay as given.
        int masked = action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        return detector.onTouchEvent(MotionEvent.obtain(0, 0, masked, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0), null);
    }

    @Test
    public void twoFingersBeginScaleAndEndAroundTheirMidpoint() {
        touch(MotionEvent.ACTION_DOWN, 0, new int[] {0}, 100);
        touch(MotionEvent.ACTION_POINTER_DOWN, 1, new int[] {0, 1}, 100, 300);
        touch(MotionEvent.ACTION_MOVE, 0, new int[] {0, 1}, 100, 400);
        touch(MotionEvent.ACTION_POINTER_UP, 1, new int[] {0, 1}, 100, 400);

        // Fingers at 100 and 300 begin at their midpoint 200; moving the second to 400 scales
        // about (100 + 400) / 2 = 250; lifting it ends the gesture.
        assertEquals(List.of("begin 200.0", "scale 250.0", "end"), heard);
        // After the lift, both the focus and the active pointer fall back to the remaining finger
        // 0 at x 100.
        assertEquals(100, detector.mFocusX, 0);
        assertEquals(0, detector.mActivePointerId);
    }

    @Test
    public void thirdFingerRestartsAndALostFingerBreaksUntilTheNextDown() {
        touch(MotionEvent.ACTION_DOWN, 0, new int[] {0}, 100);
        touch(MotionEvent.ACTION_POINTER_DOWN, 1, new int[] {0, 1}, 100, 300);
        touch(MotionEvent.ACTION_POINTER_DOWN, 2, new int[] {0, 1, 2}, 100, 300, 500);
        // A third finger ends the running gesture and begins another about the two newest fingers,
        // (300 + 500) / 2 = 400.
        assertEquals(List.of("begin 200.0", "end", "begin 400.0"), heard);

        // Pointer 1 disappears without a POINTER_UP: the event is still consumed, but the gesture
        // ends.
        assertTrue(touch(MotionEvent.ACTION_MOVE, 0, new int[] {0, 2}, 100, 500));
        assertEquals("end", heard.get(3));
        // Later moves are refused until a fresh ACTION_DOWN restarts tracking.
        assertFalse(touch(MotionEvent.ACTION_MOVE, 0, new int[] {0, 2}, 100, 600));
        assertTrue(touch(MotionEvent.ACTION_DOWN, 0, new int[] {0}, 100));
    }
}
