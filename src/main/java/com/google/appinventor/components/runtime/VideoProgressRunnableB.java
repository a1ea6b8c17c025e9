package com.google.appinventor.components.runtime;

class VideoProgressRunnableB implements Runnable {
    final VideoPlayer.VideoPlayerHolder holder;
    final int curPos;
    final int allTime;
    final int end;

    VideoProgressRunnableB(VideoPlayer.VideoPlayerHolder videoPlayerHolder, int curPos, int allTime, int end) {
        this.holder = videoPlayerHolder;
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
