/*
 * An ImageView added to its container; its only function decodes base64 text to bytes and then to
 * a bitmap.
 */
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.google.appinventor.components.annotations.SimpleFunction;

/**
 * Shows a picture.
 */
public class Image extends AndroidViewComponent {
  private final ImageView view;

  public Image(ComponentContainer container) {
    super(container);
    view = new ImageView(container.$context());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /**
   * Shows the picture whose bytes the text holds in base64.
   */
  @SimpleFunction
  public void FromBase64String(String base64) {
    byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
    // decodeByteArray returns null for bytes that hold no image, and a null bitmap leaves the view
    // blank.
    view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
  }
}
