package com.google.appinventor.components.runtime;

import java.io.InputStream;

/**
 * Hands the stream, file name and append flag to the File component's writer in the background.
 */
class FileWriteRunnable implements Runnable {
    final File file;
    final InputStream inputStream;
    final String fileName;
    final boolean append;

    FileWriteRunnable(File file, InputStream inputStream, String fileName, boolean append) {
        this.file = file;
        this.inputStream = inputStream;
        this.fileName = fileName;
        this.append = append;
    }

    @Override
    public void run() {
        // The values are fixed at construction. The stream is passed as it is and is neither
        // reopened nor closed here.
        File.copyToFile(this.file, this.inputStream, this.fileName, this.append);
    }
}
