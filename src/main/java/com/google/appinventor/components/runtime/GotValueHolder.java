package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.AsyncCallbackPair;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the ["VALUE", tag, value] reply of a GetValue and posts GotValue to the form's handler.
 */
class GotValueHolder implements AsyncCallbackPair {
  final TinyWebDB component;

  GotValueHolder(TinyWebDB component) {
    this.component = component;
  }

  @Override
  public void onSuccess(Object reply) {
    try {
      JSONArray answer = new JSONArray((String) reply);
      component.form.handlerPost(new GotValueRunnable(this, answer.getString(1), answer.get(2)));
    } catch (JSONException e) {
      onFailure("服务的回复无法解析：" + reply);
    }
  }

  @Override
  public void onFailure(String message) {
    new TinyWebDBCallback(component).onFailure(message);
  }
}
