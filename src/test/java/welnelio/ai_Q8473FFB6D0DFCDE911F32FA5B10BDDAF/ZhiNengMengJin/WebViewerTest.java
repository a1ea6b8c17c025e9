/*
 * Checks WebViewer through the Android WebView that is the first child of its view, so
 * Robolectric's shadow can report what was loaded and which settings are on. An http address loads
 * at once with JavaScript on and file access off. A file address loads only after the alert
 * dialog's positive button is clicked, and file access is on after that.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.WebViewer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewerTest {
  private WebViewer viewer;
  private WebView page; // Android's view inside the X5 stand-in

  @Before
  public void start() {
    Start.onUiThread(() -> {
      viewer = new WebViewer(Robolectric.buildActivity(Screen1.class).setup().get());
      page = (WebView) ((ViewGroup) viewer.getView()).getChildAt(0);
    });
  }

  @Test
  public void showsPageWithItsSettings() {
    Start.onUiThread(() -> viewer.GoToUrl("http://127.0.0.1/门禁"));
    assertEquals("http://127.0.0.1/门禁", shadowOf(page).getLastLoadedUrl());
    assertTrue(page.getSettings().getJavaScriptEnabled());
    assertFalse(page.getSettings().getAllowFileAccess());
  }

  @Test
  public void fileOpensWhenConfirmed() {
    String url = "file:///sdcard/门禁.html";
    Start.onUiThread(() -> viewer.GoToUrl(url));
    // Null here means nothing was loaded before the dialog is confirmed.
    assertNull(shadowOf(page).getLastLoadedUrl());
    Start.onUiThread(() -> ShadowAlertDialog.getLatestAlertDialog()
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick());
    // Read after the click, on the UI thread, once the dialog's handler has run.
    Start.onUiThread(() -> assertEquals(url, shadowOf(page).getLastLoadedUrl()));
    assertTrue(page.getSettings().getAllowFileAccess());
  }
}
