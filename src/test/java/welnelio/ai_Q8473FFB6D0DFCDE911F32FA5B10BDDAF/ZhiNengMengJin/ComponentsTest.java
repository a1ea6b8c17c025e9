/*
 * Builds single components against a live Screen1 and drives them through their dialogs and views.
 * It covers the date and time pickers, a layout dialog, the notifier, and offsets inside a
 * horizontal arrangement. Handlers write into events, and each test compares the whole list at the
 * end, so an extra or a missing event also fails. ui() runs a step on the UI thread and then idles
 * the main looper, so work the step posted is done before the next line.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Looper;

import com.google.appinventor.components.runtime.*;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
  private Screen1 screen;
  private final List<String> events = new ArrayList<>();

  @Before
  public void start() {
    Start.onUiThread(() -> screen = Robolectric.buildActivity(Screen1.class).setup().get());
  }

  private void ui(Runnable action) {
    Start.onUiThread(action);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The lambda runs on the UI thread and cannot assign a local, so the component is passed out
   * through a list, which is read once ui() returns.
   */
  private <T> T make(Supplier<T> maker) {
    List<T> made = new ArrayList<>();
    ui(() -> made.add(maker.get()));
    return made.get(0);
  }

  @Test
  public void pickersStoreTheChosenDateAndTime() {
    DatePicker date = make(() -> new DatePicker(screen) {
      @Override
      public void AfterDateSet() {
        events.add(Year() + "-" + Month() + "-" + Day() + " " + Instant().equals(new GregorianCalendar(2024, 1, 29)));
      }
    });
    ui(date.getView()::performClick);
    DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // The dialog takes a zero-based month, so index 1 is reported by Month() as 2, and Instant()
    // equals a calendar built from the same zero-based numbers.
    ui(() -> dateDialog.updateDate(2024, 1, 29));
    ui(dateDialog.getButton(BUTTON_POSITIVE)::performClick);
    // Once the dialog is gone, a late callback changes nothing.
    ui(() -> dateDialog.onClick(dateDialog, BUTTON_POSITIVE));
    TimePicker time = make(() -> new TimePicker(screen) {
      @Override
      public void AfterTimeSet() {
        events.add(Hour() + ":" + Minute());
      }
    });
    ui(time.getView()::performClick);
    TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
    ui(() -> timeDialog.updateTime(7, 30));
    ui(timeDialog.getButton(BUTTON_POSITIVE)::performClick);
    // Only one date entry in the list shows that the late callback added nothing.
    assertEquals(List.of("2024-2-29 true", "7:30"), events);
  }

  @Test
  public void layoutDialogFiresOnHiddenOnEveryDismissal() {
    LayoutDialog layoutDialog = make(() -> new LayoutDialog(screen) {
      @Override
      public void OnHidden() {
        events.add("OnHidden");
      }
    });
    Label content = make(() -> new Label(screen));
    ui(() -> layoutDialog.Show(content));
    assertTrue(content.getView().isShown());
    ui(layoutDialog::Hide);
    ui(() -> layoutDialog.Show(content));
    // Cancelling the dialog fires OnHidden just as Hide does.
    ui(ShadowDialog.getLatestDialog()::cancel);
    assertEquals(List.of("OnHidden", "OnHidden"), events);
  }

  @Test
  public void notifierShowsMessagesAndRunsTheButtonProcedure() throws Exception {
    Notifier notifier = make(() -> new Notifier(screen));
    // ShowAlert is called off the UI thread; the empty ui step after join runs whatever it queued,
    // so the toast can be read.
    Thread background = new Thread(() -> notifier.ShowAlert("已开门"));
    background.start();
    background.join();
    ui(() -> { });
    assertEquals("已开门", ShadowToast.getTextOfLatestToast());
    // Start.call passes the arguments with their type signature as the form would, and the
    // procedure records the arguments it receives, here none.
    Start.call(notifier, "ShowDialog", "text text any", "确定开门？", "好", Start.procedure(args -> events.add("called " + args)));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("确定开门？", shadowOf(dialog).getMessage());
    ui(dialog.getButton(BUTTON_POSITIVE)::performClick);
    Start.call(notifier, "ShowDialog", "text text any", "确定开门？", "好", Start.procedure(args -> events.add("back")));
    // Leaving by the back key must not call the procedure.
    ui(ShadowDialog.getLatestDialog()::onBackPressed);
    // An error in the form's procedure is shown as a handler's error is.
    Start.call(notifier, "ShowDialog", "text text any", "确定开门？", "好", Start.procedure(args -> events.get(9)));
    ui(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE)::performClick);
    assertEquals(List.of("called []"), events);
    assertEquals("Index 9 out of bounds for length 1", ShadowToast.getTextOfLatestToast());
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void offsetsPlaceTheViewFromTheArrangementCentre() {
    HorizontalArrangement row = make(() -> new HorizontalArrangement(screen));
    Button button = make(() -> new Button(row));
    // At xhdpi one unit is two pixels. The 600 × 400 row centres the 200 × 100 button at 200,150,
    // and offsets 5 and -10 move it by 10 and -20 pixels to 210,130. OffsetX -5 then gives
    // 190,130.
    ui(() -> {
      row.Width(300);
      row.Height(200);
      button.Width(100);
      button.Height(50);
      button.OffsetX(5);
      button.OffsetY(-10);
    });
    ui(() -> events.add(button.getView().getLeft() + "," + button.getView().getTop()));
    ui(() -> button.OffsetX(-5));
    ui(() -> events.add(button.getView().getLeft() + "," + button.getView().getTop()));
    assertEquals(List.of("210,130", "190,130"), events);
  }
}
