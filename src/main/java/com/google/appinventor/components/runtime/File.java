/*
 * SaveFile and AppendToFile turn the text into UTF-8 bytes and queue a FileWriteRunnable on one
 * background thread. copyToFile writes a stream to a name under the form's files directory. It
 * reports a failed write through the form's ErrorOccurred path, and a good one by firing
 * AfterFileSaved on the UI thread.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.runtime.util.ErrorMessages;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saves text to files in the app's own storage.
 */
public class File extends AndroidNonvisibleComponent {
  // The writer: one thread, so that the writes land in the order they were called.
  private final ExecutorService writer = Executors.newSingleThreadExecutor();

  public File(ComponentContainer container) {
    super(container.$form());
  }

  @SimpleFunction
  public void SaveFile(String text, String fileName) {
    write(text, fileName, false);
  }

  @SimpleFunction
  public void AppendToFile(String text, String fileName) {
    write(text, fileName, true);
  }

  private void write(String text, String fileName, boolean append) {
    // The bytes are taken now, on the caller's thread, so the text is fixed at the moment of the
    // call.
    InputStream content = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    writer.execute(new FileWriteRunnable(this, content, fileName, append));
  }

  /**
   * The writer: copies the stream into the file (appending when asked), closes both and reports.
   */
  static void copyToFile(final File file, InputStream content, final String fileName, boolean append) {
    // The name is resolved against the files directory, so a name with slashes lands in
    // subfolders, which mkdirs creates; a folder that can't be made surfaces as an IOException
    // when the file is opened.
    java.io.File target = new java.io.File(file.form.getFilesDir(), fileName);
    target.getParentFile().mkdirs();
    // Try-with-resources closes both the input and the output, even when the copy throws.
    try (InputStream in = content; OutputStream out = new FileOutputStream(target, append)) {
      in.transferTo(out);
    } catch (IOException e) {
      // The function name in the report follows the append flag, and the file name fills the
      // message.
      file.form.dispatchErrorOccurredEvent(file, append ? "AppendToFile" : "SaveFile",
          ErrorMessages.ERROR_CANNOT_WRITE_TO_FILE, fileName);
      return;
    }
    file.form.runOnUiThread(new Runnable() {
      public void run() {
        file.AfterFileSaved(fileName);
      }
    });
  }

  @SimpleEvent
  public void AfterFileSaved(String fileName) {
    EventDispatcher.dispatchEvent(this, "AfterFileSaved", fileName);
  }
}
