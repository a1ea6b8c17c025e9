/*
 * GetText hops to the UI thread with a permission runnable that calls listen once recording is
 * allowed. listen builds a new platform recognizer with this object as its listener. Each session
 * ends in onResults or onError, and both destroy the recognizer before firing AfterGettingText or
 * the error event.
 */
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.runtime.util.ErrorMessages;

/**
 * Turns speech into text with Android's speech recognizer.
 */
public class SpeechRecognizer extends AndroidNonvisibleComponent implements RecognitionListener {
  private android.speech.SpeechRecognizer speech;

  public SpeechRecognizer(ComponentContainer container) {
    super(container.$form());
  }

  /**
   * Asks for RECORD_AUDIO when it is not held, then listens; the words heard reach AfterGettingText.
   */
  @SimpleFunction
  public void GetText() {
    // The component is passed twice, filling both recognizer roles of the runnable.
    form.runOnUiThread(new SpeechPermissionRunnable(this, this));
  }

  void listen() {
    // A new recognizer is made on every call, replacing the reference to any earlier one.
    speech = android.speech.SpeechRecognizer.createSpeechRecognizer(form);
    speech.setRecognitionListener(this);
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    speech.startListening(intent);
  }

  @SimpleEvent
  public void AfterGettingText(String result) {
    EventDispatcher.dispatchEvent(this, "AfterGettingText", result);
  }

  @Override
  public void onResults(Bundle results) {
    speech.destroy();
    // Only the first entry of the result list is used, which is the recognizer's top match.
    AfterGettingText(results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION).get(0));
  }

  @Override
  public void onError(int error) {
    speech.destroy();
    // The platform's error code goes along as the message argument.
    form.dispatchErrorOccurredEvent(this, "GetText", ErrorMessages.ERROR_SPEECH_RECOGNITION, error);
  }

  /**
   * The remaining callbacks are required by RecognitionListener and do nothing.
   */
  @Override
  public void onReadyForSpeech(Bundle params) {
  }

  @Override
  public void onBeginningOfSpeech() {
  }

  @Override
  public void onRmsChanged(float rmsdB) {
  }

  @Override
  public void onBufferReceived(byte[] buffer) {
  }

  @Override
  public void onEndOfSpeech() {
  }

  @Override
  public void onPartialResults(Bundle partialResults) {
  }

  @Override
  public void onEvent(int eventType, Bundle params) {
  }
}
