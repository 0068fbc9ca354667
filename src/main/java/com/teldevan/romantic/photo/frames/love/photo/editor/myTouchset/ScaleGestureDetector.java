/*
 * Tracks a two-finger pinch from raw touch events and reports it to a listener as begin, scale and
 * end callbacks. onTouchEvent is the entry point. It picks two pointer ids to follow and keeps a
 * copy of an earlier event in mPrevEvent. It then calls updateStateByEvent, which compares that
 * copy with the current event to fill the public delta, focus and pressure fields the listener
 * reads. When a tracked finger lifts while more than two are down, another finger takes its place
 * and the gesture restarts. If the pair cannot be found in both events, the detector marks itself
 * broken and ignores input until the next ACTION_DOWN.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.myTouchset;

import android.view.MotionEvent;
import android.view.View;

class ScaleGestureDetector {
    public final OnScaleGestureListener mListener;

    public float mFocusX;
    public float mFocusY;

    /**
     * Vector from the first to the second tracked pointer in the current event; it is zeroed at
     * the start of every update, so an update that fails the pointer lookup leaves it at (0, 0).
     */
    public Vector2D mDelta;

    public float mPrevFingerDiffX;
    public float mPrevFingerDiffY;
    public float mCurrFingerDiffX;
    public float mCurrFingerDiffY;
    public float mCurrLen;
    public float mPrevLen;
    public float mScaleFactor;

    /**
     * Sums of the two tracked pointers' pressures in the current and stored events; their ratio
     * decides whether a move produces onScale.
     */
    public float mCurrPressure;
    public float mPrevPressure;

    public boolean mGestureInProgress;

    /**
     * These hold pointer ids, not indices. Ids stay stable across events while indices shift as
     * fingers come and go, so every event looks them up again with findPointerIndex.
     */
    public int mActivePointerId;
    public int mSecondActivePointerId;
    /**
     * Picks which saved id survives when a further finger goes down mid-gesture: true keeps
     * mActivePointerId, false keeps mSecondActivePointerId.
     */
    public boolean mActivePointerIsFirst = false;

    /**
     * Set when either tracked pointer is missing from the stored or current event; while true,
     * onTouchEvent returns false until an ACTION_DOWN resets it.
     */
    public boolean mBrokenStatus = false;

    /**
     * Copies made with MotionEvent.obtain and owned by the detector; each is recycled before being
     * replaced and in reset, so the caller's events are never kept.
     */
    public MotionEvent mPrevEvent;
    public MotionEvent mCurrEvent;

    public interface OnScaleGestureListener {
        public void onScaleBegin(View view, ScaleGestureDetector detector);

        public void onScale(View view, ScaleGestureDetector detector);

        public void onScaleEnd();
    }

    /**
     * No-op listener, so callers override only the callbacks they need; onScaleEnd is final here
     * and cannot be overridden.
     */
    public static class SimpleOnScaleGestureListener implements
            OnScaleGestureListener {

        @Override
        public void onScaleBegin(View view, ScaleGestureDetector detector) {
        }

        @Override
        public void onScale(View view, ScaleGestureDetector detector) {
        }

        @Override
        public final void onScaleEnd() {
        }
    }

    public ScaleGestureDetector(OnScaleGestureListener listener) {
        mListener = listener;
        mDelta = new Vector2D();
    }

    /**
     * Returns the lowest pointer index that is neither excludeIndex nor the index of
     * currentPointerId, or -1 if none remains. Example: with three pointers, currentPointerId at
     * index 0 and excludeIndex 1, it returns 2; with two pointers and the same arguments it
     * returns -1. Passing -1 as excludeIndex excludes nothing extra.
     */
    public static int findNewPointerIndex(MotionEvent event,
                                          int currentPointerId, int excludeIndex) {
        int newPointerIndex = -1;
        int pointerCount = event.getPointerCount();
        int currentPointerIndex = event.findPointerIndex(currentPointerId);

        for (int i = 0; i < pointerCount; ++i) {
            if (i == excludeIndex || i == currentPointerIndex) {
                continue;
            }
            newPointerIndex = i;
            break;
        }

        return newPointerIndex;
    }

    /**
     * Recycles both stored copies and clears the ids and flags, but leaves mActivePointerIsFirst
     * as it is; the mid-gesture POINTER_DOWN branch reads that flag after calling reset.
     */
    public final void reset() {
        if (mPrevEvent != null) {
            mPrevEvent.recycle();
            mPrevEvent = null;
        }
        if (mCurrEvent != null) {
            mCurrEvent.recycle();
            mCurrEvent = null;
        }
        mGestureInProgress = false;
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        mSecondActivePointerId = MotionEvent.INVALID_POINTER_ID;
        mBrokenStatus = false;
    }

    /**
     * Dereferences mPrevEvent without a null check, so it relies on the POINTER_DOWN or POINTER_UP
     * handling having stored a copy first. Move events do not refresh that copy, so "previous"
     * values come from the event that last began or restarted the gesture.
     */
    public final void updateStateByEvent(MotionEvent curr, View view) {
        final MotionEvent prev = mPrevEvent;

        if (mCurrEvent != null) {
            mCurrEvent.recycle();
        }
        mCurrEvent = MotionEvent.obtain(curr);

        mCurrLen = -1;
        mPrevLen = -1;
        mScaleFactor = -1;

        mDelta.set(0, 0);

        final int prevIndex1 = prev.findPointerIndex(mActivePointerId);
        final int prevIndex2 = prev
                .findPointerIndex(mSecondActivePointerId);
        final int currIndex1 = curr.findPointerIndex(mActivePointerId);
        final int currIndex2 = curr
                .findPointerIndex(mSecondActivePointerId);

        // If either id is missing from either event the gesture cannot be measured; ending it here
        // and setting mBrokenStatus makes onTouchEvent ignore input until the next ACTION_DOWN.
        if (prevIndex1 < 0 || prevIndex2 < 0 || currIndex1 < 0
                || currIndex2 < 0) {
            mBrokenStatus = true;
            if (mGestureInProgress) {
                mListener.onScaleEnd();
            }
            return;
        }

        final float px1 = prev.getX(prevIndex1);
        final float py1 = prev.getY(prevIndex1);
        final float px2 = prev.getX(prevIndex2);
        final float py2 = prev.getY(prevIndex2);

        final float cx1 = curr.getX(currIndex1);
        final float cy1 = curr.getY(currIndex1);
        final float cx2 = curr.getX(currIndex2);
        final float cy2 = curr.getY(currIndex2);

        final float dx = cx2 - cx1;
        final float dy = cy2 - cy1;

        mDelta.set(dx, dy);

        mPrevFingerDiffX = px2 - px1;
        mPrevFingerDiffY = py2 - py1;
        mCurrFingerDiffX = dx;
        mCurrFingerDiffY = dy;

        // The focus is the midpoint of the two current pointers: pointers at (100, 200) and (300,
        // 400) give dx 200, dy 200 and a focus of (200, 300).
        mFocusX = cx1 + dx * .5f;
        mFocusY = cy1 + dy * .5f;

        float p1, p2;

        p1 = curr.getPressure(currIndex1);
        p2 = curr.getPressure(currIndex2);
        mCurrPressure = p1 + p2;

        p1 = prev.getPressure(prevIndex1);
        p2 = prev.getPressure(prevIndex2);
        mPrevPressure = p1 + p2;
    }

    /**
     * Returns false only while broken; every other event is reported as consumed.
     */
    public final boolean onTouchEvent(MotionEvent event, View view) {
        final int action = event.getActionMasked();

        // A fresh ACTION_DOWN clears any broken or leftover state before the broken check below.
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }

        if (mBrokenStatus) {
            return false;
        }
        if (!mGestureInProgress) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:

                    // The first finger down becomes the anchor; the gesture starts only when a
                    // second finger arrives.
                    mActivePointerId = event.getPointerId(0);
                    mActivePointerIsFirst = true;

                    break;

                case MotionEvent.ACTION_UP:
                    reset();
                    break;

                case MotionEvent.ACTION_POINTER_DOWN: {
                    if (mPrevEvent != null) {
                        mPrevEvent.recycle();
                    }
                    mPrevEvent = MotionEvent.obtain(event);
                    final int index1 = event.getActionIndex();
                    final int index0 = event
                            .findPointerIndex(mActivePointerId);

                    mSecondActivePointerId = event.getPointerId(index1);

                    // If the anchor is gone, or is the finger that just went down, another pointer
                    // takes its place.
                    if (index0 < 0 || index0 == index1) {
                        mActivePointerId = event
                                .getPointerId(findNewPointerIndex(event,
                                        mSecondActivePointerId, -1));
                    }

                    mActivePointerIsFirst = false;

                    updateStateByEvent(event, view);

                    mListener.onScaleBegin(view, this);
                    mGestureInProgress = true;
                    break;
                }
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_UP:
                    reset();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Because mPrevEvent is not refreshed on moves, the pressure ratio tested next
                    // compares against the event that began the gesture: a starting sum of 1.5
                    // needs a current sum above 1.005 for onScale to fire.
                    updateStateByEvent(event, view);
                    // Only scale while the combined finger pressure has not dropped too far.
                    if (mCurrPressure / mPrevPressure > 0.67f) {
                        mListener.onScale(view, this);

                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    mListener.onScaleEnd();
                    reset();
                    break;

                // A further finger ends the current gesture and restarts it. The kept anchor,
                // chosen by mActivePointerIsFirst, is paired with the new finger.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    mListener.onScaleEnd();

                    final int savedActivePointerId = mActivePointerId;
                    final int savedSecondActivePointerId = mSecondActivePointerId;

                    reset();

                    mPrevEvent = MotionEvent.obtain(event);

                    mActivePointerId = mActivePointerIsFirst ? savedActivePointerId
                            : savedSecondActivePointerId;

                    mSecondActivePointerId = event.getPointerId(event
                            .getActionIndex());

                    mActivePointerIsFirst = false;

                    if (event.findPointerIndex(mActivePointerId) < 0
                            || mActivePointerId == mSecondActivePointerId) {
                        mActivePointerId = event.getPointerId(findNewPointerIndex(event,
                                mSecondActivePointerId, -1));
                    }

                    updateStateByEvent(event, view);

                    mListener.onScaleBegin(view, this);
                    mGestureInProgress = true;
                    break;
                }

                // With more than two pointers, losing a tracked finger swaps in a remaining one
                // and restarts the gesture, and losing an untracked finger keeps it going. With
                // two or fewer pointers the gesture ends.
                case MotionEvent.ACTION_POINTER_UP: {

                    boolean gestureEnded = true;
                    final int pointerCount = event.getPointerCount();
                    final int index1 = event.getActionIndex();
                    final int pointerId = event.getPointerId(index1);
                    if (pointerCount > 2) {
                        if (pointerId == mActivePointerId) {
                            int newPointerIndex = findNewPointerIndex(
                                    event, mSecondActivePointerId, index1);
                            if (newPointerIndex >= 0) {
                                mListener.onScaleEnd();

                                mActivePointerId = event
                                        .getPointerId(newPointerIndex);

                                mActivePointerIsFirst = true;

                                mPrevEvent.recycle();
                                mPrevEvent = MotionEvent.obtain(event);

                                updateStateByEvent(event, view);

                                mListener.onScaleBegin(view, this);
                                mGestureInProgress = true;
                                gestureEnded = false;
                            }
                        } else if (pointerId == mSecondActivePointerId) {
                            int newPointerIndex = findNewPointerIndex(
                                    event, mActivePointerId, index1);
                            if (newPointerIndex >= 0) {
                                mListener.onScaleEnd();
                                mSecondActivePointerId = event.getPointerId(newPointerIndex);
                                mActivePointerIsFirst = false;

                                mPrevEvent.recycle();
                                mPrevEvent = MotionEvent.obtain(event);

                                updateStateByEvent(event, view);

                                mListener.onScaleBegin(view, this);
                                mGestureInProgress = true;
                                gestureEnded = false;
                            }
                        } else {
                            gestureEnded = false;
                        }

                        // Runs for every POINTER_UP with more than two pointers, including one
                        // where an untracked finger lifts, so the stored copy and measurements
                        // follow the new pointer set.
                        mPrevEvent.recycle();
                        mPrevEvent = MotionEvent.obtain(event);
                        updateStateByEvent(event, view);
                    }

                    // On end, the remaining tracked finger's position becomes the focus before
                    // onScaleEnd. That finger stays as the anchor, so a new second finger can
                    // start the next gesture.
                    if (gestureEnded) {
                        updateStateByEvent(event, view);
                        int savedPointerId = pointerId == mActivePointerId ? mSecondActivePointerId : mActivePointerId;
                        final int index2 = event.findPointerIndex(savedPointerId);
                        mFocusX = event.getX(index2);
                        mFocusY = event.getY(index2);
                        mListener.onScaleEnd();

                        reset();
                        mActivePointerId = savedPointerId;
                        mActivePointerIsFirst = true;
                    }
                }
            }
        }

        return true;
    }
}
