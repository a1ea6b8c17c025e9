/*
 * Forwards a progress update to the video player holder when run.
 */
package com.google.appinventor.components.runtime;

class VideoProgressRunnable implements Runnable {
    final VideoPlayer.VideoPlayerHolder holder;
    final int curPos;
    final int allTime;
    final int end;

    VideoProgressRunnable(VideoPlayer.VideoPlayerHolder holder, int curPos, int allTime, int end) {
        this.holder = holder;
        this.curPos = curPos;
        this.allTime = allTime;
        this.end = end;
    }

    @Override
    public void run() {
        // The third value is passed as end plus one, so an end of 9 arrives as 10.
        holder.updateProgress(curPos, allTime, end + 1);
    }
}
