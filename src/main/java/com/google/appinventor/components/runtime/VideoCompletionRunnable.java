/*
 * Carries the position and duration read at completion to the player's holder. updateProgress
 * fills the bar whenever end is positive, so the bar ends full whatever position was read; for
 * example, 5980 of 6000 shows 6000.
 */
package com.google.appinventor.components.runtime;

class VideoCompletionRunnable implements Runnable {
    final VideoPlayer.VideoPlayerHolder holder;
    final int curPos;
    final int allTime;
    final int end;

    VideoCompletionRunnable(VideoPlayer.VideoPlayerHolder holder, int curPos, int allTime, int end) {
        this.holder = holder;
        this.curPos = curPos;
        this.allTime = allTime;
        this.end = end;
    }

    @Override
    public void run() {
        // Like VideoProgressRunnable, end grows by one, e.g. 0 becomes 1. The other values are
        // unchanged.
        this.holder.updateProgress(this.curPos, this.allTime, this.end + 1);
    }
}
