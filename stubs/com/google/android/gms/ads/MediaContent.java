// Stand-in for Google Mobile Ads: an ad's media.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController;

    public MediaContent(Object video) {
        this.videoController = new VideoController(video);
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
