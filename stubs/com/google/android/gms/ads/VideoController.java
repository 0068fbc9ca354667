// Stand-in for Google Mobile Ads: controls an ad's video, when the ad has one.
package com.google.android.gms.ads;

public final class VideoController {
    /** Guards b. */
    public final Object a = new Object();
    /** The video content; null when the ad has none. */
    public final Object b;
    public VideoLifecycleCallbacks callbacks;

    public VideoController(Object video) {
        this.b = video;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        synchronized (a) {
            // Stored but never invoked here; the real controller calls onVideoEnd when the video
            // finishes.
            callbacks = videoLifecycleCallbacks;
        }
    }

    public abstract static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void onVideoEnd() {
        }
    }
}
