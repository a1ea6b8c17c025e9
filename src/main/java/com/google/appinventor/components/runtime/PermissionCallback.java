/*
 * Holds the SpeechPermissionRunnable that asked for the permission. On the answer, it either calls
 * listen on that runnable's otherRecognizer or has the form raise PermissionDenied for GetText.
 */
package com.google.appinventor.components.runtime;

/**
 * The answer to the speech recognizer's RECORD_AUDIO request: granted, it listens; refused, it
 * reports the refusal through PermissionDenied.
 */
class PermissionCallback implements PermissionResultHandler {
  final SpeechPermissionRunnable request;

  PermissionCallback(SpeechPermissionRunnable request) {
    this.request = request;
  }

  @Override
  public void HandlePermissionResponse(String permission, boolean granted) {
    if (granted) {
      request.otherRecognizer.listen();
    } else {
      request.recognizer.form.PermissionDenied(request.otherRecognizer, "GetText", permission);
    }
  }
}
