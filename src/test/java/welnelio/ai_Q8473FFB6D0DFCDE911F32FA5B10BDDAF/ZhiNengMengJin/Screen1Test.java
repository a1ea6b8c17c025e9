/*
 * Starts Screen1 under Robolectric and checks it through the text that Start.show renders. One
 * test covers the first layout. The other checks that an error raised inside an event handler ends
 * up as a toast while the form keeps answering taps. Both setup and every read go through
 * Start.onUiThread, so they run on the main looper.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import static org.junit.Assert.assertEquals;

import com.google.appinventor.components.runtime.EventDispatcher;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private Screen1 screen;

  @Before
  public void start() {
    Start.onUiThread(() -> screen = Robolectric.buildActivity(Screen1.class).setup().get());
  }

  private String shown() {
    String[] text = new String[1];
    // The one-element array carries the lambda's result out, since a lambda cannot assign a local
    // variable.
    Start.onUiThread(() -> text[0] = Start.show(screen));
    return text[0];
  }

  @Test
  public void startShowsTheScreen() {
    assertEquals("== 智能门禁控制 ==\n"
        + "[连接服务器]  [断开]\n"
        + "(关) 是否开启门禁管理  (关) 陌生车辆是否自动开门\n"
        + "<图片 空>\n"
        + "[开门]  [不开门]\n"
        + "状态栏：  状态栏消息\n", shown());
  }

  @Test
  public void handlerErrorIsShownAndTheAppGoesOn() {
    // The event goes through EventDispatcher, as a received message would, so the form's own error
    // path decides what the toast says.
    Start.onUiThread(() -> EventDispatcher.dispatchEvent(screen.MQTT客户端1, "MessageReceived", "mQsQ3vjWR", "="));
    assertEquals("bad base-64", ShadowToast.getTextOfLatestToast());
    // A later click must still reach the form after the failed handler; the global is then read
    // back by the symbol name the blocks use.
    Start.onUiThread(() -> screen.门禁管理开关.getView().performClick());
    assertEquals(Boolean.FALSE, screen.lookupInGlobalVarEnvironment(misc.string$To$Symbol("g$门禁管理状态")));
  }
}
