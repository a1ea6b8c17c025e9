/*
 * Callback for a TinyWebDB GetValue: onSuccess parses the reply, converts the value and posts a
 * GotValueRunnable through the form's handler. Every failure, parse errors included, goes to a new
 * TinyWebDBCallback.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.AsyncCallbackPair;
import com.google.appinventor.components.runtime.util.YailList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Reads the ["VALUE", tag, value] reply of a GetValue, value being JSON text (a list comes back as a
 * YailList, an unknown tag as ""), and posts GotValue to the form's handler.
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
      String text = answer.getString(2);
      // Empty value text stays "" rather than being parsed; otherwise JSONTokener gives a string,
      // number, boolean, object or array. Example: the reply ["VALUE","score","[1,2]"] posts the
      // tag score with a two-item list.
      Object value = text.isEmpty() ? text : new JSONTokener(text).nextValue();
      component.form.handlerPost(new GotValueRunnable(this, answer.getString(1),
          value instanceof JSONArray ? YailList.makeList((JSONArray) value) : value));
    } catch (JSONException e) {
      onFailure("服务的回复无法解析：" + reply);
    }
  }

  @Override
  public void onFailure(String message) {
    new TinyWebDBCallback(component).onFailure(message);
  }
}
