/*
 * Runs Screen1 either interactively (main and run) or as a helper library for the other tests
 * (onUiThread, call, procedure, show). main runs this class through JUnitCore so that
 * Robolectric's runner builds the Android environment first. The broker address is passed to run()
 * as a system property. run() builds the activity, points the MQTT client at the broker and prints
 * the screen. It then loops, tapping named components and printing again. show and describe turn
 * the view tree into text, so tests compare screens as plain strings.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start: runs Screen1 in Robolectric, its Android host here, with MQTT客户端1's
 * ServerUri set to the broker given as the first argument. It prints the screen, then for each
 * line of standard input taps the component of that name (an empty line only prints again).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  public static void main(String[] args) {
    // JUnitCore creates the test instance itself and passes no arguments, so the broker reaches
    // run() through a system property; without an argument the local default is used.
    System.setProperty("broker", args.length > 0 ? args[0] : "tcp://127.0.0.1:1883");
    Result result = new JUnitCore().run(Start.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    // The exit status is 0 only when run() finished without a failure; each failure's stack trace
    // goes to standard error first.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    // Robolectric plays no sound: each source is taken as one second long.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    Screen1[] started = new Screen1[1];
    onUiThread(() -> started[0] = Robolectric.buildActivity(Screen1.class).setup().get());
    Screen1 screen = started[0];
    // The address is set after setup and before the first tap, so any connect the user triggers
    // uses this broker.
    onUiThread(() -> screen.MQTT客户端1.ServerUri(System.getProperty("broker")));
    onUiThread(() -> System.out.print(show(screen)));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    // Reading stops at end of input; trimming lets surrounding spaces still name the field.
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      String name = line.trim();
      Object component = null;
      try {
        // Only public fields of Screen1 are found; a field that holds null or a non-view object
        // falls through to the message below.
        component = Screen1.class.getField(name).get(screen);
      } catch (NoSuchFieldException e) {
        // No component has that name (an empty line names none).
      }
      if (component instanceof AndroidViewComponent) {
        onUiThread(((AndroidViewComponent) component).getView()::performClick);
        // The one-second pause gives work started by the tap, such as a network reply or a sound
        // taken as one second long, time to post its results before the screen is printed again.
        Thread.sleep(1000);
      } else if (!name.isEmpty()) {
        System.out.println("没有名为“" + name + "”的可点组件");
      }
      onUiThread(() -> System.out.print(show(screen)));
    }
  }

  public static void onUiThread(Runnable action) {
    // runOnMainSync waits until action has finished on the main looper, so the caller sees its
    // effects once this returns.
    InstrumentationRegistry.getInstrumentation().runOnMainSync(action);
  }

  /** Calls a component's method on the UI thread as a form's blocks do; types names each argument's type. */
  public static void call(Object component, String method, String types, Object... args) {
    onUiThread(() -> {
      try {
        // types is split on single spaces, so "text any" gives two type symbols matched to args in
        // order; any Throwable is rethrown as AssertionError so that the calling test fails.
        runtime.callComponentMethod(component, method, LList.makeList(args, 0),
            LList.makeList(Stream.of(types.split(" ")).map(misc::string$To$Symbol).toArray(), 0));
      } catch (Throwable e) {
        throw new AssertionError(e);
      }
    });
  }

  /** A procedure of the form that hands its arguments to body. */
  public static Procedure procedure(Consumer<List<Object>> body) {
    // The procedure always returns null, so a caller that expects a value from it gets none.
    return new Procedure() {
      public Object applyN(Object[] args) {
        body.accept(Arrays.asList(args));
        return null;
      }
    };
  }

  /**
   * The screen as text: the title, then a line for each arrangement, and the last message shown.
   */
  public static String show(Screen1 screen) {
    StringBuilder out = new StringBuilder("== " + screen.getTitle() + " ==\n");
    // The content frame's first child is taken as the form's root, and that root's first child as
    // the column of rows; a view that is not a ViewGroup at either level throws
    // ClassCastException.
    ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    rows = (ViewGroup) rows.getChildAt(0);
    for (int i = 0; i < rows.getChildCount(); i++) {
      // Each child of the column must itself be a ViewGroup; its children are joined with two
      // spaces, as in "[开门]  [不开门]".
      ViewGroup row = (ViewGroup) rows.getChildAt(i);
      for (int j = 0; j < row.getChildCount(); j++) {
        out.append(j > 0 ? "  " : "").append(describe(row.getChildAt(j)));
      }
      out.append('\n');
    }
    // ShadowToast keeps only the latest toast, so only the newest message is printed; with no
    // toast yet there is no message line, as in Screen1Test's expected text.
    if (ShadowToast.getTextOfLatestToast() != null) {
      out.append("消息：").append(ShadowToast.getTextOfLatestToast()).append('\n');
    }
    return out.toString();
  }

  static String describe(View view) {
    // The order matters: CompoundButton extends Button, which extends TextView, so the narrower
    // checks must come first. Any other view must be an ImageView, or the cast below throws.
    if (view instanceof CompoundButton) {
      return "(" + (((CompoundButton) view).isChecked() ? "开" : "关") + ") " + ((TextView) view).getText();
    } else if (view instanceof android.widget.Button) {
      return "[" + ((TextView) view).getText() + "]";
    } else if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    Object picture = ((ImageView) view).getDrawable();
    // Anything but a bitmap, including no drawable, shows as empty; a 64 by 48 bitmap shows as
    // "<图片 64x48>".
    return picture instanceof BitmapDrawable
        ? "<图片 " + ((BitmapDrawable) picture).getBitmap().getWidth() + "x" + ((BitmapDrawable) picture).getBitmap().getHeight() + ">"
        : "<图片 空>";
  }
}
