package com.google.appinventor.components.runtime;

import java.io.InputStream;

/**
 * Hands the stream, text and flag to the File component's writer in the background.
 */
class FileWriteRunnable implements Runnable {
    final File file;
    final InputStream inputStream;
    final String writeText;
    final boolean flag;

    FileWriteRunnable(File file, InputStream inputstream, String writeText, boolean flag) {
        this.file = file;
        this.inputStream = inputstream;
        this.writeText = writeText;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The values are fixed at construction. The stream is passed as it is and is neither
        // reopened nor closed here.
        File.copyToFile(this.file, this.inputStream, this.writeText, this.flag);
    }
}
