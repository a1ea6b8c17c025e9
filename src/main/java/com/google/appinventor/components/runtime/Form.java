/*
 * Base activity for a screen: onCreate records it as the active form, builds a vertical layout
 * inside a ScrollView to hold the top-level component views, and then calls $define, which the
 * subclass supplies. Lifecycle callbacks fan out to listener lists that components join. Errors
 * are shown through ErrorOccurred or a toast. Permission requests keep their handler under the
 * permission's name until the system answers.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.ErrorMessages;

import gnu.mapping.Environment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen of the app. Its start runs the screen's $define, which creates the components and
 * registers the handlers; events reach those handlers through dispatchEvent.
 */
public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  /**
   * Set only in onCreate and never cleared here, so the static helpers act on the form created
   * most recently.
   */
  private static Form activeForm;
  public static long permissionRequestTime;

  private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();
  private final List<OnPauseListener> onPauseListeners = new ArrayList<>();
  private final List<OnResumeListener> onResumeListeners = new ArrayList<>();
  /**
   * Keyed by permission name, so a second ask for the same permission before the answer replaces
   * the first handler, and only the latest is told.
   */
  private final Map<String, PermissionResultHandler> permissionHandlers = new HashMap<>();
  private Handler androidUIHandler;
  private LinearLayout layout;
  private String appName;
  private String packageName;

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    // Created on the UI thread, so runnables posted through handlerPost run there.
    androidUIHandler = new Handler();
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    ScrollView scroller = new ScrollView(this);
    scroller.addView(layout);
    setContentView(scroller);
    // Errors thrown on the UI thread outside a handler are caught there and shown.
    androidUIHandler.post(new LooperLoopRunnable());
    // Runs last, after the layout exists, because creating the components calls $add on this form.
    $define();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Listeners run after the superclass's onDestroy, in the order they registered.
    for (OnDestroyListener listener : onDestroyListeners) {
      listener.onDestroy();
    }
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  public abstract String $signature();

  public abstract Environment $formEnvironment();

  public abstract Environment $globalVarEnvironment();

  /** Shows an error that a handler or a procedure of the form threw. */
  public abstract void processException(Object exception);

  @Override
  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  /**
   * Reflection finds a public no-argument Initialize; a component without one is skipped, while an
   * exception thrown inside it reaches the caller wrapped in InvocationTargetException.
   */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException e) {
      // This component has no Initialize.
    }
  }

  public boolean handlerPost(Runnable runnable) {
    // Returns false when the handler's queue can't take the runnable, such as when its looper is
    // quitting.
    return androidUIHandler.post(runnable);
  }

  public void registerForOnDestroy(OnDestroyListener listener) {
    onDestroyListeners.add(listener);
  }

  // Only the live development tool clears a form; this app never runs in it.
  public void registerForOnClear(OnClearListener listener) {
  }

  public void registerForOnPause(OnPauseListener listener) {
    onPauseListeners.add(listener);
  }

  public void registerForOnResume(OnResumeListener listener) {
    onResumeListeners.add(listener);
  }

  @Override
  protected void onPause() {
    super.onPause();
    for (OnPauseListener listener : onPauseListeners) {
      listener.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    for (OnResumeListener listener : onResumeListeners) {
      listener.onResume();
    }
  }

  public static void closePopups() {
    if (activeForm != null) {
      // Closes the options menu of the form created most recently; before any form exists, this
      // does nothing.
      activeForm.closeOptionsMenu();
    }
  }

  /**
   * Shows an error to the user on the UI thread.
   */
  public static void showErrorMessage(final String message) {
    // Read once into a local, so the runnable uses the same form that the null check saw.
    final Form form = activeForm;
    if (form != null) {
      form.runOnUiThread(new Runnable() {
        public void run() {
          Toast.makeText(form, message, Toast.LENGTH_LONG).show();
        }
      });
    }
  }

  /**
   * Fires ErrorOccurred on the UI thread; with no handler for it, the message is shown.
   */
  public void dispatchErrorOccurredEvent(final Component component, final String functionName,
      final int errorNumber, final Object... messageArgs) {
    runOnUiThread(new Runnable() {
      public void run() {
        String message = ErrorMessages.formatMessage(errorNumber, messageArgs);
        // ErrorOccurred returns true when some handler ran; only otherwise is the toast shown,
        // with the error number in front of the message.
        if (!ErrorOccurred(component, functionName, errorNumber, message)) {
          showErrorMessage("错误 " + errorNumber + "：" + message);
        }
      }
    });
  }

  /**
   * Answers the handler at once when the permission is held, else asks the system on the UI thread;
   * its answer reaches the handler through onRequestPermissionsResult.
   */
  public void askPermission(String permission, PermissionResultHandler handler) {
    // Example: for a permission already held, the handler gets true at once on the caller's
    // thread, and nothing is stored.
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
      handler.HandlePermissionResponse(permission, true);
      return;
    }
    // Stored before the request goes out, so the answer can always find it.
    permissionHandlers.put(permission, handler);
    runOnUiThread(new PermissionRequestRunnable(this, new String[] {permission}));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    for (int i = 0; i < grantResults.length; i++) {
      // Removal means each handler gets at most one answer, and results for permissions not asked
      // through askPermission are ignored; empty arrays from a cancelled request tell no one and
      // leave the handlers stored.
      PermissionResultHandler handler = permissionHandlers.remove(permissions[i]);
      if (handler != null) {
        handler.HandlePermissionResponse(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
      }
    }
  }

  @SimpleEvent
  public boolean ErrorOccurred(Component component, String functionName, int errorNumber, String message) {
    // Returns whether any handler ran, which dispatchErrorOccurredEvent uses to decide on the
    // fallback toast.
    return EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
  }

  @SimpleEvent
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    // With no PermissionDenied handler, the denial becomes an ErrorOccurred naming the permission,
    // which in turn falls back to a toast.
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName)) {
      dispatchErrorOccurredEvent(component, functionName, ErrorMessages.ERROR_PERMISSION_DENIED, permissionName);
    }
  }

  @SimpleProperty
  public void ActionBar(boolean enabled) {
    // getActionBar is null under a theme without an action bar, and then this does nothing;
    // TitleVisible checks the same way.
    if (getActionBar() != null) {
      if (enabled) {
        getActionBar().show();
      } else {
        getActionBar().hide();
      }
    }
  }

  @SimpleProperty
  public void AppName(String appName) {
    this.appName = appName;
  }

  @SimpleProperty
  public void PackageName(String packageName) {
    this.packageName = packageName;
  }

  @SimpleProperty
  public void ShowStatusBar(boolean show) {
    if (show) {
      // Clearing FLAG_FULLSCREEN shows the status bar, and adding it hides it.
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @SimpleProperty
  public void Title(String title) {
    setTitle(title);
  }

  @SimpleProperty
  public void TitleVisible(boolean visible) {
    if (getActionBar() != null) {
      getActionBar().setDisplayShowTitleEnabled(visible);
    }
  }
}
