package com.google.appinventor.components.runtime;

/**
 * Asks for the audio recording permission on behalf of the speech recognizer.
 */
class SpeechPermissionRunnable implements Runnable {
    final SpeechRecognizer recognizer;
    final SpeechRecognizer otherRecognizer;

    SpeechPermissionRunnable(SpeechRecognizer recognizer, SpeechRecognizer otherRecognizer) {
        this.recognizer = recognizer;
        this.otherRecognizer = otherRecognizer;
    }

    @Override
    public void run() {
        // Only the first recognizer's form asks. The callback receives this runnable, which holds
        // both recognizers.
        this.recognizer.form.askPermission("android.permission.RECORD_AUDIO", new PermissionCallback(this));
    }
}
