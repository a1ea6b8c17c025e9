/*
 * Builds a phone screen that drives a gate controller over MQTT. The screen holds two switches,
 * four buttons, two labels, an image, a sound and a Web component. run(CallContext) declares the
 * global variables, form properties, components and event handlers. When the REPL flag is off, it
 * queues them in lists that $define then replays in a fixed order: events, form properties,
 * component objects, globals, per-component property thunks, and Initialize calls. At runtime,
 * dispatchEvent routes each component event to the handler bound under the name component$event.
 * Button clicks and switch changes publish payloads to fixed topics through MQTT客户端1. A message
 * arriving on the subscribed topic is decoded from base64 into the image, and the sound is played.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MqttClient;
import com.google.appinventor.components.runtime.Sound;
import com.google.appinventor.components.runtime.Switch;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Form subclass that is both the screen and its own event router. The form environment maps
 * component names and handler names to objects. A separate global-variable environment holds the
 * g$ variables. The public component fields stay null until $define fills them through SlotSet.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Static handle to the live screen. run(CallContext) clears it, and $define sets it to this once
   * run has finished, so it is null while component declarations are being processed.
   */
  public static Screen1 Screen1;
  /**
   * Zero-argument ModuleMethod thunks built in the constructor. They are passed as value thunks to
   * addToGlobalVars, as Promise bodies, as component init thunks, or as the delayed tests given to
   * processAndDelayed$V. Each is null until the constructor has run.
   */
  static ModuleMethod lambda$Fn1 = null;
  static ModuleMethod lambda$Fn2 = null;
  static ModuleMethod lambda$Fn3 = null;
  static ModuleMethod lambda$Fn4 = null;
  static ModuleMethod lambda$Fn5 = null;
  static ModuleMethod lambda$Fn6 = null;
  static ModuleMethod lambda$Fn7 = null;
  static ModuleMethod lambda$Fn8 = null;
  static ModuleMethod lambda$Fn9 = null;
  static ModuleMethod lambda$Fn10 = null;
  static ModuleMethod lambda$Fn11 = null;
  static ModuleMethod lambda$Fn12 = null;
  static ModuleMethod lambda$Fn13 = null;
  static ModuleMethod lambda$Fn14 = null;
  static ModuleMethod lambda$Fn15 = null;
  static ModuleMethod lambda$Fn16 = null;
  static ModuleMethod lambda$Fn17 = null;
  static ModuleMethod lambda$Fn18 = null;
  static ModuleMethod lambda$Fn19 = null;
  static ModuleMethod lambda$Fn20 = null;
  static ModuleMethod lambda$Fn21 = null;
  static ModuleMethod lambda$Fn22 = null;
  static ModuleMethod lambda$Fn23 = null;
  static ModuleMethod lambda$Fn24 = null;
  static ModuleMethod lambda$Fn25 = null;
  static ModuleMethod lambda$Fn26 = null;
  static ModuleMethod lambda$Fn27 = null;
  static ModuleMethod lambda$Fn28 = null;
  static ModuleMethod lambda$Fn29 = null;
  static ModuleMethod lambda$Fn30 = null;
  static ModuleMethod lambda$Fn31 = null;
  static ModuleMethod lambda$Fn32 = null;
  static ModuleMethod lambda$Fn33 = null;
  static ModuleMethod lambda$Fn34 = null;
  static ModuleMethod lambda$Fn35 = null;
  static ModuleMethod lambda$Fn36 = null;
  static ModuleMethod lambda$Fn37 = null;
  static ModuleMethod lambda$Fn38 = null;
  static ModuleMethod lambda$Fn39 = null;
  static ModuleMethod lambda$Fn40 = null;
  static ModuleMethod lambda$Fn41 = null;
  /**
   * Interned symbols that name runtime procedures, components, properties, events and g$ globals.
   * The property and component setters look components up by these symbols, so each must spell its
   * component's name exactly as it is bound in the form environment.
   */
  static final SimpleSymbol ANY_SYM;
  static final SimpleSymbol LOOKUP_HANDLER_SYM;
  static final SimpleSymbol DISPATCH_EVENT_SYM;
  static final SimpleSymbol PROCESS_EXCEPTION_SYM;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYM;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYM;
  static final SimpleSymbol ADD_TO_COMPONENTS_SYM;
  static final SimpleSymbol ADD_TO_EVENTS_SYM;
  static final SimpleSymbol LOOKUP_IN_GLOBAL_VAR_ENV_SYM;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENV_SYM;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENV_SYM;
  static final SimpleSymbol LOOKUP_IN_FORM_ENV_SYM;
  static final SimpleSymbol ADD_TO_FORM_ENV_SYM;
  static final SimpleSymbol GLOBAL_VAR_ENV_SYM;
  static final SimpleSymbol FORM_ENV_SYM;
  static final SimpleSymbol SOURCE_SYM;
  static final SimpleSymbol HTTP_CLIENT_SYM;
  static final SimpleSymbol SUBSCRIBED_SYM;
  static final SimpleSymbol MQTT_SUBSCRIBED_SYM;
  static final SimpleSymbol ONERROR_SYM;
  static final SimpleSymbol MQTT_ONERROR_SYM;
  static final SimpleSymbol TEXT_TYPE_SYM;
  /**
   * Argument type list of three text entries, given to callYailPrimitive when OnError joins the
   * error, a separator and the description.
   */
  static final PairWithPosition ERROR_JOIN_ARGS;
  static final SimpleSymbol DESC_SYM;
  static final SimpleSymbol ERROR_SYM;
  static final SimpleSymbol MESSAGE_RECEIVED_SYM;
  static final SimpleSymbol MQTT_MESSAGE_RECEIVED_SYM;
  static final SimpleSymbol PLAY_SYM;
  static final SimpleSymbol SOUND_SYM;
  /**
   * Single text entry that types the one argument passed to FromBase64String.
   */
  static final PairWithPosition TEXT_ARG_LIST;
  static final SimpleSymbol MESSAGE_SYM;
  static final SimpleSymbol FROM_BASE64_SYM;
  /**
   * Two any-typed entries for the equality test that compares the incoming topic with a fixed
   * string.
   */
  static final PairWithPosition TOPIC_EQ_ARGS;
  static final SimpleSymbol TOPIC_SYM;
  static final SimpleSymbol CONNECTED_SYM;
  static final SimpleSymbol MQTT_CONNECTED_SYM;
  static final SimpleSymbol NUMBER_SYM;
  /**
   * Text-then-number type list matching the two arguments Subscribe receives in
   * MQTT客户端1$Connected.
   */
  static final PairWithPosition SUBSCRIBE_ARGS;
  static final SimpleSymbol SUBSCRIBE_SYM;
  static final SimpleSymbol USERNAME_SYM;
  static final SimpleSymbol SERVER_URI_SYM;
  static final SimpleSymbol PASSWORD_SYM;
  static final SimpleSymbol CLIENT_ID_SYM;
  static final SimpleSymbol STATUS_BAR_SYM;
  static final SimpleSymbol ALIGN_VERTICAL_SYM;
  static final SimpleSymbol HLAYOUT2_SYM;
  static final SimpleSymbol NOT_OPEN_CLICK_SYM;
  static final SimpleSymbol BOOLEAN_SYM;
  /**
   * Type list for Publish calls: text, text, boolean, number, in that order, matching the list4
   * arguments built in 不开门$Click.
   */
  static final PairWithPosition CLOSE_GATE_ARGS;
  static final SimpleSymbol NOT_OPEN_SYM;
  static final SimpleSymbol OPEN_CLICK_SYM;
  static final PairWithPosition OPEN_GATE_ARGS;
  static final SimpleSymbol OPEN_SYM;
  static final SimpleSymbol HLAYOUT5_SYM;
  /**
   * Boxed integer constants used as property values and comparison operands. They are made once
   * here so every setter and comparison shares the same IntNum instances.
   */
  static final IntNum INT_300;
  static final IntNum INT_200;
  static final SimpleSymbol HEIGHT_SYM;
  static final SimpleSymbol STRANGER_IMAGE_SYM;
  static final SimpleSymbol HLAYOUT4_SYM;
  static final SimpleSymbol STRANGER_CHANGED_SYM;
  static final PairWithPosition STRANGER_OFF_ARGS;
  static final PairWithPosition I_EQ_ARGS_B;
  static final PairWithPosition STRANGER_EQ_ARGS_B;
  static final IntNum INT_1;
  static final PairWithPosition STRANGER_ON_ARGS;
  static final PairWithPosition I_EQ_ARGS_A;
  static final PairWithPosition STRANGER_EQ_ARGS_A;
  static final SimpleSymbol STRANGER_SYM;
  static final SimpleSymbol CHANGED_SYM;
  static final SimpleSymbol GATE_CHANGED_SYM;
  static final PairWithPosition GATE_OFF_ARGS;
  static final SimpleSymbol STATUS_MSG_SYM;
  static final PairWithPosition GATE_ON_ARGS;
  static final SimpleSymbol PUBLISH_SYM;
  static final PairWithPosition GATE_STATE_EQ_ARGS;
  static final SimpleSymbol GATE_SWITCH_SYM;
  static final SimpleSymbol HLAYOUT1_SYM;
  static final SimpleSymbol DISCONNECT_CLICK_SYM;
  static final SimpleSymbol DISCONNECT_SYM;
  static final SimpleSymbol DISCONNECT_BTN_SYM;
  static final SimpleSymbol CLICK_SYM;
  static final SimpleSymbol CONNECT_CLICK_SYM;
  static final SimpleSymbol CONNECT_SYM;
  static final SimpleSymbol MQTT_CLIENT_SYM;
  static final SimpleSymbol TEXT_SYM;
  static final SimpleSymbol CONNECT_BTN_SYM;
  static final IntNum INT_NEG2;
  static final SimpleSymbol WIDTH_SYM;
  static final IntNum INT_3;
  static final SimpleSymbol ALIGN_HORIZONTAL_SYM;
  static final SimpleSymbol HLAYOUT3_SYM;
  static final SimpleSymbol TITLE_VISIBLE_SYM;
  static final SimpleSymbol TITLE_SYM;
  static final SimpleSymbol SHOW_STATUS_BAR_SYM;
  static final SimpleSymbol PACKAGE_NAME_SYM;
  static final SimpleSymbol APP_NAME_SYM;
  static final SimpleSymbol ACTION_BAR_SYM;
  static final IntNum INT_0;
  /**
   * Symbols of the three screen globals. g$门禁管理状态 and g$陌生车辆 start as true and g$i starts as 0, as
   * the REPL branches of run and lambda3, lambda4 and lambda5 show.
   */
  static final SimpleSymbol G_I_SYM;
  static final SimpleSymbol G_STRANGER_SYM;
  static final SimpleSymbol G_GATE_STATE_SYM;
  /**
   * Global bound by $define to the value of lambda2, which is null.
   */
  static final SimpleSymbol NULL_VALUE_SYM;
  static final SimpleSymbol SCREEN1_SYM;

  static {
    try {
      // Each readResolve returns the shared interned symbol for its name, so symbols made here
      // compare identical to those the runtime makes from the same strings.
      ANY_SYM = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      LOOKUP_HANDLER_SYM = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_EVENT_SYM = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      PROCESS_EXCEPTION_SYM = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYM = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      LOOKUP_IN_GLOBAL_VAR_ENV_SYM = (SimpleSymbol) new SimpleSymbol("lookup-in-global-var-environment").readResolve();
      ADD_TO_GLOBAL_VAR_ENV_SYM = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENV_SYM = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENV_SYM = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENV_SYM = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      GLOBAL_VAR_ENV_SYM = (SimpleSymbol) new SimpleSymbol("$global-var-environment").readResolve();
      FORM_ENV_SYM = (SimpleSymbol) new SimpleSymbol("$form-environment").readResolve();
      SOURCE_SYM = (SimpleSymbol) new SimpleSymbol("Source").readResolve();
      HTTP_CLIENT_SYM = (SimpleSymbol) new SimpleSymbol("HTTP客户端1").readResolve();
      SUBSCRIBED_SYM = (SimpleSymbol) new SimpleSymbol("Subscribed").readResolve();
      MQTT_SUBSCRIBED_SYM = (SimpleSymbol) new SimpleSymbol("MQTT客户端1$Subscribed").readResolve();
      ONERROR_SYM = (SimpleSymbol) new SimpleSymbol("OnError").readResolve();
      MQTT_ONERROR_SYM = (SimpleSymbol) new SimpleSymbol("MQTT客户端1$OnError").readResolve();
      TEXT_TYPE_SYM = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Source-position-tagged list of type names. The string and integer arguments only record a
      // position and play no part in the type check.
      ERROR_JOIN_ARGS = PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(TEXT_TYPE_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 659623), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 659618), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 659612);
      DESC_SYM = (SimpleSymbol) new SimpleSymbol("$desc").readResolve();
      ERROR_SYM = (SimpleSymbol) new SimpleSymbol("$error").readResolve();
      MESSAGE_RECEIVED_SYM = (SimpleSymbol) new SimpleSymbol("MessageReceived").readResolve();
      MQTT_MESSAGE_RECEIVED_SYM = (SimpleSymbol) new SimpleSymbol("MQTT客户端1$MessageReceived").readResolve();
      PLAY_SYM = (SimpleSymbol) new SimpleSymbol("Play").readResolve();
      SOUND_SYM = (SimpleSymbol) new SimpleSymbol("声音和振动1").readResolve();
      TEXT_ARG_LIST = PairWithPosition.make(TEXT_TYPE_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 651484);
      MESSAGE_SYM = (SimpleSymbol) new SimpleSymbol("$message").readResolve();
      FROM_BASE64_SYM = (SimpleSymbol) new SimpleSymbol("FromBase64String").readResolve();
      TOPIC_EQ_ARGS = PairWithPosition.make(ANY_SYM, PairWithPosition.make(ANY_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 651368), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 651363);
      TOPIC_SYM = (SimpleSymbol) new SimpleSymbol("$topic").readResolve();
      CONNECTED_SYM = (SimpleSymbol) new SimpleSymbol("Connected").readResolve();
      MQTT_CONNECTED_SYM = (SimpleSymbol) new SimpleSymbol("MQTT客户端1$Connected").readResolve();
      NUMBER_SYM = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      SUBSCRIBE_ARGS = PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(NUMBER_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 643254), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 643248);
      SUBSCRIBE_SYM = (SimpleSymbol) new SimpleSymbol("Subscribe").readResolve();
      USERNAME_SYM = (SimpleSymbol) new SimpleSymbol("Username").readResolve();
      SERVER_URI_SYM = (SimpleSymbol) new SimpleSymbol("ServerUri").readResolve();
      PASSWORD_SYM = (SimpleSymbol) new SimpleSymbol("Password").readResolve();
      CLIENT_ID_SYM = (SimpleSymbol) new SimpleSymbol("ClientId").readResolve();
      STATUS_BAR_SYM = (SimpleSymbol) new SimpleSymbol("状态栏").readResolve();
      ALIGN_VERTICAL_SYM = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      HLAYOUT2_SYM = (SimpleSymbol) new SimpleSymbol("水平布局2").readResolve();
      NOT_OPEN_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("不开门$Click").readResolve();
      BOOLEAN_SYM = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      CLOSE_GATE_ARGS = PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(BOOLEAN_SYM, PairWithPosition.make(NUMBER_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 487547), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 487539), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 487534), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 487528);
      NOT_OPEN_SYM = (SimpleSymbol) new SimpleSymbol("不开门").readResolve();
      OPEN_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("开门$Click").readResolve();
      OPEN_GATE_ARGS = PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(BOOLEAN_SYM, PairWithPosition.make(NUMBER_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 450683), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 450675), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 450670), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 450664);
      OPEN_SYM = (SimpleSymbol) new SimpleSymbol("开门").readResolve();
      HLAYOUT5_SYM = (SimpleSymbol) new SimpleSymbol("水平布局5").readResolve();
      INT_300 = IntNum.make(300);
      INT_200 = IntNum.make(200);
      HEIGHT_SYM = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      STRANGER_IMAGE_SYM = (SimpleSymbol) new SimpleSymbol("非小区车辆图片").readResolve();
      HLAYOUT4_SYM = (SimpleSymbol) new SimpleSymbol("水平布局4").readResolve();
      STRANGER_CHANGED_SYM = (SimpleSymbol) new SimpleSymbol("陌生车辆$Changed").readResolve();
      STRANGER_OFF_ARGS = PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(BOOLEAN_SYM, PairWithPosition.make(NUMBER_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303815), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303807), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303802), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303796);
      I_EQ_ARGS_B = PairWithPosition.make(ANY_SYM, PairWithPosition.make(ANY_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303666), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303661);
      STRANGER_EQ_ARGS_B = PairWithPosition.make(ANY_SYM, PairWithPosition.make(ANY_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303580), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303575);
      INT_1 = IntNum.make(1);
      STRANGER_ON_ARGS = PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(BOOLEAN_SYM, PairWithPosition.make(NUMBER_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303430), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303422), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303417), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303411);
      I_EQ_ARGS_A = PairWithPosition.make(ANY_SYM, PairWithPosition.make(ANY_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303292), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303287);
      STRANGER_EQ_ARGS_A = PairWithPosition.make(ANY_SYM, PairWithPosition.make(ANY_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303206), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 303201);
      STRANGER_SYM = (SimpleSymbol) new SimpleSymbol("陌生车辆").readResolve();
      CHANGED_SYM = (SimpleSymbol) new SimpleSymbol("Changed").readResolve();
      GATE_CHANGED_SYM = (SimpleSymbol) new SimpleSymbol("门禁管理开关$Changed").readResolve();
      GATE_OFF_ARGS = PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(BOOLEAN_SYM, PairWithPosition.make(NUMBER_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266741), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266733), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266728), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266722);
      STATUS_MSG_SYM = (SimpleSymbol) new SimpleSymbol("状态栏消息").readResolve();
      GATE_ON_ARGS = PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(TEXT_TYPE_SYM, PairWithPosition.make(BOOLEAN_SYM, PairWithPosition.make(NUMBER_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266480), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266472), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266467), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266461);
      PUBLISH_SYM = (SimpleSymbol) new SimpleSymbol("Publish").readResolve();
      GATE_STATE_EQ_ARGS = PairWithPosition.make(ANY_SYM, PairWithPosition.make(ANY_SYM, LList.Empty, "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266331), "/welnelio/1588563556866_0.6091690858052716-0/youngandroidproject/../src/welnelio/ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF/ZhiNengMengJin/Screen1.yail", 266326);
      GATE_SWITCH_SYM = (SimpleSymbol) new SimpleSymbol("门禁管理开关").readResolve();
      HLAYOUT1_SYM = (SimpleSymbol) new SimpleSymbol("水平布局1").readResolve();
      DISCONNECT_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("断开$Click").readResolve();
      DISCONNECT_SYM = (SimpleSymbol) new SimpleSymbol("Disconnect").readResolve();
      DISCONNECT_BTN_SYM = (SimpleSymbol) new SimpleSymbol("断开").readResolve();
      CLICK_SYM = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      CONNECT_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("连接服务器$Click").readResolve();
      CONNECT_SYM = (SimpleSymbol) new SimpleSymbol("Connect").readResolve();
      MQTT_CLIENT_SYM = (SimpleSymbol) new SimpleSymbol("MQTT客户端1").readResolve();
      TEXT_SYM = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      CONNECT_BTN_SYM = (SimpleSymbol) new SimpleSymbol("连接服务器").readResolve();
      INT_NEG2 = IntNum.make(-2);
      WIDTH_SYM = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      INT_3 = IntNum.make(3);
      ALIGN_HORIZONTAL_SYM = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      HLAYOUT3_SYM = (SimpleSymbol) new SimpleSymbol("水平布局3").readResolve();
      TITLE_VISIBLE_SYM = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE_SYM = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SHOW_STATUS_BAR_SYM = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      PACKAGE_NAME_SYM = (SimpleSymbol) new SimpleSymbol("PackageName").readResolve();
      APP_NAME_SYM = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      ACTION_BAR_SYM = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      INT_0 = IntNum.make(0);
      G_I_SYM = (SimpleSymbol) new SimpleSymbol("g$i").readResolve();
      G_STRANGER_SYM = (SimpleSymbol) new SimpleSymbol("g$陌生车辆").readResolve();
      G_GATE_STATE_SYM = (SimpleSymbol) new SimpleSymbol("g$门禁管理状态").readResolve();
      NULL_VALUE_SYM = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SCREEN1_SYM = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable undeclared$) {
      // Any failure while building the static constants is rethrown unchecked through rethrow$, so
      // class initialisation fails instead of leaving fields unset.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Descriptors of components still to create. Each is a four-element list of container symbol,
   * class name, component symbol and init thunk (or false). Entries are prepended, so $define
   * reverses the list before use.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Maps component and handler symbols to objects. It is made in run(CallContext), and every
   * form-environment helper requires it to be non-null.
   */
  public Environment form$Mnenvironment;
  /**
   * Pairs of component symbol and event symbol, prepended by addToEvents. $define walks this list
   * without reversing it, so registration runs in reverse declaration order.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Component fields are set to null in run and assigned by SlotSet in $define, by name, from the
   * third element of each descriptor. A field name that differs from its symbol would break that
   * assignment.
   */
  public Web HTTP客户端1;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Pairs of global symbol and value thunk. $define reverses the list, then calls each thunk and
   * stores the result in the global-variable environment.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  public Button 不开门;
  public Sound 声音和振动1;
  public Button 开门;
  public Button 断开;
  public HorizontalArrangement 水平布局1;
  public HorizontalArrangement 水平布局2;
  public HorizontalArrangement 水平布局3;
  public HorizontalArrangement 水平布局4;
  public HorizontalArrangement 水平布局5;
  public Label 状态栏;
  public Label 状态栏消息;
  public MqttClient MQTT客户端1;
  public Button 连接服务器;
  public Switch 门禁管理开关;
  public Switch 陌生车辆;
  public Image 非小区车辆图片;
  /**
   * Symbol under which the screen identifies itself. It is set to Screen1 in run.
   */
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Promises holding deferred form-property settings. They are forced in declaration order by
   * $define before any component object is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Procedure objects that expose the screen's helpers and handlers to Scheme code. Each one is
   * built in the constructor with its own selector index into the shared frame.
   */
  public final ModuleMethod $form$Mnenvironment;
  public final ModuleMethod $global$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod $define;
  public final ModuleMethod $signature;
  public final ModuleMethod 门禁管理开关$Changed;
  public final ModuleMethod 陌生车辆$Changed;
  public final ModuleMethod 连接服务器$Click;
  public final ModuleMethod 断开$Click;
  public final ModuleMethod 开门$Click;
  public final ModuleMethod 不开门$Click;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod MQTT客户端1$Connected;
  public final ModuleMethod MQTT客户端1$MessageReceived;
  public final ModuleMethod MQTT客户端1$OnError;
  public final ModuleMethod MQTT客户端1$Subscribed;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;

  /**
   * Declares everything the screen needs, in order: globals, form properties, then each component
   * followed by its handlers and event registrations. With the REPL flag set, each step acts on
   * the live form at once. Otherwise each step is queued for $define. Results of REPL steps go to
   * $result, which run() points at a VoidConsumer.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Two environments are named from the screen symbol. For Screen1 they are Screen1 and
    // Screen1-global-vars, which keeps form bindings and globals in separate tables.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SCREEN1_SYM));
    this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(SCREEN1_SYM), "-global-vars").toString());
    Screen1 = null;
    this.form$Mnname$Mnsymbol = SCREEN1_SYM;
    // All four work lists start empty on each run, so a second call replaces the previous
    // declarations rather than adding to them.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // In REPL mode the global is written into the current form at once. Otherwise only the symbol
    // and its thunk are queued, and the value is computed later in $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(G_GATE_STATE_SYM, Boolean.TRUE), $result);
    } else {
      addToGlobalVars(G_GATE_STATE_SYM, lambda$Fn2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(G_STRANGER_SYM, Boolean.TRUE), $result);
    } else {
      addToGlobalVars(G_STRANGER_SYM, lambda$Fn3);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(G_I_SYM, INT_0), $result);
    } else {
      addToGlobalVars(G_I_SYM, lambda$Fn4);
    }
    // The REPL branch applies the six form properties now. The other branch wraps the same
    // settings, in lambda6, in a Promise that $define forces.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, ACTION_BAR_SYM, Boolean.TRUE, BOOLEAN_SYM);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, APP_NAME_SYM, "ZhiNengMengJin", TEXT_TYPE_SYM);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, PACKAGE_NAME_SYM, "welnelio.", TEXT_TYPE_SYM);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, SHOW_STATUS_BAR_SYM, Boolean.TRUE, BOOLEAN_SYM);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, TITLE_SYM, "智能门禁控制", TEXT_TYPE_SYM);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, TITLE_VISIBLE_SYM, Boolean.TRUE, BOOLEAN_SYM), $result);
    } else {
      addToFormDoAfterCreation(new Promise(lambda$Fn5));
    }
    // Each component first has its field cleared, then is either added to the live form with its
    // init thunk or queued as a descriptor. The container symbol given here must name a component
    // declared earlier, because creation looks the container up by that name.
    this.水平布局3 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT3_SYM, lambda$Fn6), $result);
    } else {
      addToComponents(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT3_SYM, lambda$Fn7);
    }
    this.连接服务器 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT3_SYM, "com.google.appinventor.components.runtime.Button", CONNECT_BTN_SYM, lambda$Fn8), $result);
    } else {
      addToComponents(HLAYOUT3_SYM, "com.google.appinventor.components.runtime.Button", CONNECT_BTN_SYM, lambda$Fn9);
    }
    // The click handler is bound under its full event name so that lookupHandler can find it when
    // dispatchEvent runs.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(CONNECT_CLICK_SYM, this.连接服务器$Click);
    } else {
      addToFormEnvironment(CONNECT_CLICK_SYM, this.连接服务器$Click);
    }
    // Registration tells EventDispatcher to send this component's Click events to the form.
    // Without it the bound handler is never reached.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "连接服务器", "Click");
    } else {
      addToEvents(CONNECT_BTN_SYM, CLICK_SYM);
    }
    this.断开 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT3_SYM, "com.google.appinventor.components.runtime.Button", DISCONNECT_BTN_SYM, lambda$Fn10), $result);
    } else {
      addToComponents(HLAYOUT3_SYM, "com.google.appinventor.components.runtime.Button", DISCONNECT_BTN_SYM, lambda$Fn11);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(DISCONNECT_CLICK_SYM, this.断开$Click);
    } else {
      addToFormEnvironment(DISCONNECT_CLICK_SYM, this.断开$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "断开", "Click");
    } else {
      addToEvents(DISCONNECT_BTN_SYM, CLICK_SYM);
    }
    this.水平布局1 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT1_SYM, lambda$Fn12), $result);
    } else {
      addToComponents(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT1_SYM, lambda$Fn13);
    }
    this.门禁管理开关 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT1_SYM, "com.google.appinventor.components.runtime.Switch", GATE_SWITCH_SYM, lambda$Fn14), $result);
    } else {
      addToComponents(HLAYOUT1_SYM, "com.google.appinventor.components.runtime.Switch", GATE_SWITCH_SYM, lambda$Fn15);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(GATE_CHANGED_SYM, this.门禁管理开关$Changed);
    } else {
      addToFormEnvironment(GATE_CHANGED_SYM, this.门禁管理开关$Changed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "门禁管理开关", "Changed");
    } else {
      addToEvents(GATE_SWITCH_SYM, CHANGED_SYM);
    }
    this.陌生车辆 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT1_SYM, "com.google.appinventor.components.runtime.Switch", STRANGER_SYM, lambda$Fn16), $result);
    } else {
      addToComponents(HLAYOUT1_SYM, "com.google.appinventor.components.runtime.Switch", STRANGER_SYM, lambda$Fn17);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(STRANGER_CHANGED_SYM, this.陌生车辆$Changed);
    } else {
      addToFormEnvironment(STRANGER_CHANGED_SYM, this.陌生车辆$Changed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "陌生车辆", "Changed");
    } else {
      addToEvents(STRANGER_SYM, CHANGED_SYM);
    }
    // This component uses lambda$Fn22 and lambda$Fn23. lambda$Fn18 to lambda$Fn21 are not init
    // thunks; they are the delayed tests consumed by 陌生车辆$Changed.
    this.水平布局4 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT4_SYM, lambda$Fn22), $result);
    } else {
      addToComponents(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT4_SYM, lambda$Fn23);
    }
    this.非小区车辆图片 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT4_SYM, "com.google.appinventor.components.runtime.Image", STRANGER_IMAGE_SYM, lambda$Fn24), $result);
    } else {
      addToComponents(HLAYOUT4_SYM, "com.google.appinventor.components.runtime.Image", STRANGER_IMAGE_SYM, lambda$Fn25);
    }
    this.水平布局5 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT5_SYM, lambda$Fn26), $result);
    } else {
      addToComponents(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT5_SYM, lambda$Fn27);
    }
    this.开门 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT5_SYM, "com.google.appinventor.components.runtime.Button", OPEN_SYM, lambda$Fn28), $result);
    } else {
      addToComponents(HLAYOUT5_SYM, "com.google.appinventor.components.runtime.Button", OPEN_SYM, lambda$Fn29);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(OPEN_CLICK_SYM, this.开门$Click);
    } else {
      addToFormEnvironment(OPEN_CLICK_SYM, this.开门$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "开门", "Click");
    } else {
      addToEvents(OPEN_SYM, CLICK_SYM);
    }
    this.不开门 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT5_SYM, "com.google.appinventor.components.runtime.Button", NOT_OPEN_SYM, lambda$Fn30), $result);
    } else {
      addToComponents(HLAYOUT5_SYM, "com.google.appinventor.components.runtime.Button", NOT_OPEN_SYM, lambda$Fn31);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NOT_OPEN_CLICK_SYM, this.不开门$Click);
    } else {
      addToFormEnvironment(NOT_OPEN_CLICK_SYM, this.不开门$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "不开门", "Click");
    } else {
      addToEvents(NOT_OPEN_SYM, CLICK_SYM);
    }
    this.水平布局2 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT2_SYM, lambda$Fn32), $result);
    } else {
      addToComponents(SCREEN1_SYM, "com.google.appinventor.components.runtime.HorizontalArrangement", HLAYOUT2_SYM, lambda$Fn33);
    }
    this.状态栏 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT2_SYM, "com.google.appinventor.components.runtime.Label", STATUS_BAR_SYM, lambda$Fn34), $result);
    } else {
      addToComponents(HLAYOUT2_SYM, "com.google.appinventor.components.runtime.Label", STATUS_BAR_SYM, lambda$Fn35);
    }
    this.状态栏消息 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HLAYOUT2_SYM, "com.google.appinventor.components.runtime.Label", STATUS_MSG_SYM, lambda$Fn36), $result);
    } else {
      addToComponents(HLAYOUT2_SYM, "com.google.appinventor.components.runtime.Label", STATUS_MSG_SYM, lambda$Fn37);
    }
    // The MQTT client is declared before its four handlers are bound and registered. Its
    // connection properties come from its init thunk, which runs in $define before any click can
    // call Connect.
    this.MQTT客户端1 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYM, "com.google.appinventor.components.runtime.MqttClient", MQTT_CLIENT_SYM, lambda$Fn38), $result);
    } else {
      addToComponents(SCREEN1_SYM, "com.google.appinventor.components.runtime.MqttClient", MQTT_CLIENT_SYM, lambda$Fn39);
    }
    // Connected, MessageReceived, OnError and Subscribed each need both a form binding and a
    // delegation registration. Dropping either one silently drops that event.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(MQTT_CONNECTED_SYM, this.MQTT客户端1$Connected);
    } else {
      addToFormEnvironment(MQTT_CONNECTED_SYM, this.MQTT客户端1$Connected);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "MQTT客户端1", "Connected");
    } else {
      addToEvents(MQTT_CLIENT_SYM, CONNECTED_SYM);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(MQTT_MESSAGE_RECEIVED_SYM, this.MQTT客户端1$MessageReceived);
    } else {
      addToFormEnvironment(MQTT_MESSAGE_RECEIVED_SYM, this.MQTT客户端1$MessageReceived);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "MQTT客户端1", "MessageReceived");
    } else {
      addToEvents(MQTT_CLIENT_SYM, MESSAGE_RECEIVED_SYM);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(MQTT_ONERROR_SYM, this.MQTT客户端1$OnError);
    } else {
      addToFormEnvironment(MQTT_ONERROR_SYM, this.MQTT客户端1$OnError);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "MQTT客户端1", "OnError");
    } else {
      addToEvents(MQTT_CLIENT_SYM, ONERROR_SYM);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(MQTT_SUBSCRIBED_SYM, this.MQTT客户端1$Subscribed);
    } else {
      addToFormEnvironment(MQTT_SUBSCRIBED_SYM, this.MQTT客户端1$Subscribed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "MQTT客户端1", "Subscribed");
    } else {
      addToEvents(MQTT_CLIENT_SYM, SUBSCRIBED_SYM);
    }
    // Boolean.FALSE stands in for the init thunk, so $define's property loop skips this component
    // and it keeps its default properties.
    this.HTTP客户端1 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYM, "com.google.appinventor.components.runtime.Web", HTTP_CLIENT_SYM, Boolean.FALSE), $result);
    } else {
      addToComponents(SCREEN1_SYM, "com.google.appinventor.components.runtime.Web", HTTP_CLIENT_SYM, Boolean.FALSE);
    }
    this.声音和振动1 = null;       if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYM, "com.google.appinventor.components.runtime.Sound", SOUND_SYM, lambda$Fn40), $result);
    } else {
      addToComponents(SCREEN1_SYM, "com.google.appinventor.components.runtime.Sound", SOUND_SYM, lambda$Fn41);
    }
    // Runs after every declaration has been processed or queued.
    runtime.initRuntime();
  }

  @Override
  public String $signature() {
    return "1f68a58485a6999b9b42f44ead9e8a37";
  }

  @Override
  public Environment $formEnvironment() {
    return this.form$Mnenvironment;
  }

  @Override
  public Environment $globalVarEnvironment() {
    return this.global$Mnvar$Mnenvironment;
  }

  /**
   * Returns Boolean.FALSE, not null, when the symbol is unbound.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Dereferences form$Mnenvironment directly, so it must not be called before run(CallContext) has
   * created the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Returns null when the symbol is unbound. dispatchEvent relies on this null to tell that no
   * generic handler exists.
   */
  public Object lookupInGlobalVarEnvironment(Symbol symbol) {
    return lookupInGlobalVarEnvironment(symbol, null);
  }

  /**
   * Stores a cons of component and event symbol. $define later reads them with car and cdr and
   * converts each with toString for registration.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
  }

  /**
   * list4 fixes the descriptor layout that $define reads with car, cadr, caddr and cadddr.
   * Reordering these arguments would break creation and initialisation.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  /**
   * The value thunk is stored uncalled. It is only applied in $define, after all components exist,
   * so a thunk may refer to components.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Each entry must be something misc.force accepts. run passes Promise objects.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * The argument must be a Throwable; any other object fails the cast with ClassCastException.
   */
  public void processException(Object exception) {
    RetValManager.sendError((Throwable) exception, true);
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object eventSymbol;
    // A null component name means a generic event. Its handler is looked up by the bare event name
    // in the global-variable environment, not the form environment.
    if (componentName == null) {
      eventSymbol = lookupInGlobalVarEnvironment(misc.string$To$Symbol(eventName));
      if (eventSymbol != null) {
        try {
          // The Java argument array becomes a Scheme list, so a handler declared with two
          // parameters, such as MessageReceived, receives exactly two values.
          Scheme.apply.apply2(eventSymbol, LList.makeList(args, 0));
        } catch (PermissionException exception) {
          PermissionDenied(component, eventName, exception.getPermissionNeeded());
          return false;
        } catch (Throwable exception) {
          processException(exception);
          return false;
        }
        return true;
      }
      return false;
    }
    // The component name is turned into a symbol and must be bound in the form environment, as
    // done for every component in $define.
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(registeredSymbol)) {
      Object registeredComponent = lookupInFormEnvironment(registeredSymbol);
      // The object bound under the name must be the very instance that fired. If the name now
      // refers to another object, the event is ignored.
      if (registeredComponent != component) {
        return false;
      }
      // If no handler is bound, this yields Boolean.FALSE, and applying it lands in the generic
      // Throwable branch below.
      eventSymbol = lookupHandler(componentName, eventName);
      try {
        Scheme.apply.apply2(eventSymbol, LList.makeList(args, 0));
        return true;
      } catch (PermissionException exception) {
        // When the form itself raised the exception from its own PermissionNeeded event, the
        // exception goes to processException. In every other case PermissionDenied is called with
        // the permission that was needed.
        if (this == component ? !IsEqual.apply(eventName, "PermissionNeeded") : true) {
          PermissionDenied(component, eventName, exception.getPermissionNeeded());
          return false;
        }
        processException(exception);
        return false;
      } catch (Throwable exception) {
        processException(exception);
        return false;
      }
    }
    // Reached when the component name is not bound in the form environment. The registration is
    // dropped so this pair is not routed here again.
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }

  /**
   * Builds the full event name from component and event name and looks it up in the form
   * environment. It must yield the same symbols bound in run, such as MQTT客户端1$Connected, or no
   * handler is found. Null names are passed through as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  @Override
  public void $define() {
    try {
      // Scheme becomes the default language before run, because the runtime calls made there use
      // it.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run is reported, and $define then continues with whatever was queued before
        // the failure.
        run();
      } catch (Exception e) {
        processException(e);
      }
      // The screen is bound under its own symbol so handlers and dispatchEvent can find it like
      // any component.
      this.Screen1 = this;
      addToFormEnvironment(SCREEN1_SYM, this);
      // A non-list in the events list turns the ClassCastException into WrongType, naming the
      // offending value.
      Object events = this.events$Mnto$Mnregister;
      while (events != LList.Empty) {
        try {
          Pair pair = (Pair) events;
          Object event$Mninfo = pair.getCar();
          EventDispatcher.registerEventForDelegation(this, lists.car.apply1(event$Mninfo).toString(), lists.cdr.apply1(event$Mninfo).toString());
          events = pair.getCdr();
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, events);
        }
      }
      try {
        // Reversing restores declaration order. For example, 水平布局3 is declared before 连接服务器, so it
        // is created first and can be found as the button's container.
        Object components = lists.reverse(this.components$Mnto$Mncreate);
        // Added after the components list was captured but before the globals are reversed, so
        // this global is created last among the globals.
        addToGlobalVars(NULL_VALUE_SYM, lambda$Fn1);
        // Form properties are applied before any component object exists.
        Object forms = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        while (forms != LList.Empty) {
          try {
            misc.force(((Pair) forms).getCar());
            forms = ((Pair) forms).getCdr();
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, forms);
          }
        }
        // For each descriptor, the class named by the second element is instantiated with the
        // container object found under the first element. The result is stored both in the
        // same-named field and in the form environment.
        Object component$Mndescriptors = components;
        while (component$Mndescriptors != LList.Empty) {
          try {
            Pair pair = (Pair) component$Mndescriptors;
            Object component$Mninfo = pair.getCar();
            Object component$Mnname = lists.caddr.apply1(component$Mninfo);
            // The init thunk read here is discarded; it runs only in the later loop, after globals
            // exist.
            lists.cadddr.apply1(component$Mninfo);
            Object component$Mnobject = Invoke.make.apply2(lists.cadr.apply1(component$Mninfo), lookupInFormEnvironment((Symbol) lists.car.apply1(component$Mninfo)));
            SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
            addToFormEnvironment((Symbol) component$Mnname, component$Mnobject);
            component$Mndescriptors = pair.getCdr();
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, component$Mndescriptors);
          }
        }
        // Each queued thunk is applied with no arguments, and its result becomes the global's
        // value. For example, g$i gets INT_0 from its thunk.
        Object var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        while (var$Mnval$Mnpairs != LList.Empty) {
          try {
            Pair pair = (Pair) var$Mnval$Mnpairs;
            Object var$Mnval = pair.getCar();
            addToGlobalVarEnvironment((Symbol) lists.car.apply1(var$Mnval), Scheme.applyToArgs.apply1(lists.cadr.apply1(var$Mnval)));
            var$Mnval$Mnpairs = pair.getCdr();
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, var$Mnval$Mnpairs);
          }
        }
        // Second pass over the same descriptors: now that all objects and globals exist, each
        // component's property thunk runs in declaration order.
        component$Mndescriptors = components;
        while (component$Mndescriptors != LList.Empty) {
          try {
            Pair pair = (Pair) component$Mndescriptors;
            Object component$Mninfo = pair.getCar();
            lists.caddr.apply1(component$Mninfo);
            Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
            // Descriptors queued with Boolean.FALSE, such as HTTP客户端1, have no property thunk to
            // run.
            if (init$Mnthunk != Boolean.FALSE) {
              Scheme.applyToArgs.apply1(init$Mnthunk);
            }
            component$Mndescriptors = pair.getCdr();
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, component$Mndescriptors);
          }
        }
        // Last pass: each component is fetched back from its field by name and passed to
        // callInitialize, so initialisation sees fully set properties.
        while (components != LList.Empty) {
          try {
            Pair pair = (Pair) components;
            callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(pair.getCar())));
            components = pair.getCdr();
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, components);
          }
        }
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Joins symbols into one symbol. Names are collected in reverse, the list is reversed back, and
   * then they are concatenated. For example, symbols a and b give the string ab and then the
   * symbol ab. A non-symbol element raises WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend$V(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList lst = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      try {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        try {
          lst = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), lst);
        } catch (ClassCastException e) {
          throw new WrongType(e, "symbol->string", 1, pair.getCar());
        }
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(lst));
    try {
      return misc.string$To$Symbol((CharSequence) appended);
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
  }

  /**
   * Registers the module and binds every helper, handler and thunk to one shared frame. Each
   * ModuleMethod gets its own selector index and an argument count. In Kawa's encoding the low 12
   * bits hold the minimum number of arguments and the higher bits the maximum.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.$signature = new ModuleMethod(frame, 1, "$signature", 0);
    this.$form$Mnenvironment = new ModuleMethod(frame, 2, FORM_ENV_SYM, 0);
    this.$global$Mnvar$Mnenvironment = new ModuleMethod(frame, 3, GLOBAL_VAR_ENV_SYM, 0);
    // 8194 is 2 + (2 << 12): exactly two arguments, the symbol and the value.
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENV_SYM, 8194);
    // 8193 is 1 + (2 << 12): one or two arguments, matching the symbol and the optional default.
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENV_SYM, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENV_SYM, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENV_SYM, 8194);
    this.lookup$Mnin$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 9, LOOKUP_IN_GLOBAL_VAR_ENV_SYM, 8193);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 11, ADD_TO_EVENTS_SYM, 8194);
    // 16388 is 4 + (4 << 12): exactly four arguments, matching a descriptor's container, type,
    // name and init thunk.
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 12, ADD_TO_COMPONENTS_SYM, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 13, ADD_TO_GLOBAL_VARS_SYM, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 14, ADD_TO_FORM_DO_AFTER_CREATION_SYM, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 15, PROCESS_EXCEPTION_SYM, 4097);
    this.dispatchEvent = new ModuleMethod(frame, 16, DISPATCH_EVENT_SYM, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_SYM, 8194);
    // The static thunks are reassigned each time a Screen1 is constructed, so they always point at
    // the newest instance's frame.
    lambda$Fn1 = new ModuleMethod(frame, 18, null, 0);
    lambda$Fn1.setProperty("source-location", "/welnelio/runtime5390663619943496224.scm:586");
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 20, null, 0);
    lambda$Fn3 = new ModuleMethod(frame, 21, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 22, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 23, null, 0);
    lambda$Fn6 = new ModuleMethod(frame, 24, null, 0);
    lambda$Fn7 = new ModuleMethod(frame, 25, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 26, null, 0);
    lambda$Fn9 = new ModuleMethod(frame, 27, null, 0);
    this.连接服务器$Click = new ModuleMethod(frame, 28, CONNECT_CLICK_SYM, 0);
    lambda$Fn10 = new ModuleMethod(frame, 29, null, 0);
    lambda$Fn11 = new ModuleMethod(frame, 30, null, 0);
    this.断开$Click = new ModuleMethod(frame, 31, DISCONNECT_CLICK_SYM, 0);
    lambda$Fn12 = new ModuleMethod(frame, 32, null, 0);
    lambda$Fn13 = new ModuleMethod(frame, 33, null, 0);
    lambda$Fn14 = new ModuleMethod(frame, 34, null, 0);
    lambda$Fn15 = new ModuleMethod(frame, 35, null, 0);
    this.门禁管理开关$Changed = new ModuleMethod(frame, 36, GATE_CHANGED_SYM, 0);
    lambda$Fn16 = new ModuleMethod(frame, 37, null, 0);
    lambda$Fn17 = new ModuleMethod(frame, 38, null, 0);
    lambda$Fn18 = new ModuleMethod(frame, 39, null, 0);
    lambda$Fn19 = new ModuleMethod(frame, 40, null, 0);
    lambda$Fn20 = new ModuleMethod(frame, 41, null, 0);
    lambda$Fn21 = new ModuleMethod(frame, 42, null, 0);
    this.陌生车辆$Changed = new ModuleMethod(frame, 43, STRANGER_CHANGED_SYM, 0);
    lambda$Fn22 = new ModuleMethod(frame, 44, null, 0);
    lambda$Fn23 = new ModuleMethod(frame, 45, null, 0);
    lambda$Fn24 = new ModuleMethod(frame, 46, null, 0);
    lambda$Fn25 = new ModuleMethod(frame, 47, null, 0);
    lambda$Fn26 = new ModuleMethod(frame, 48, null, 0);
    lambda$Fn27 = new ModuleMethod(frame, 49, null, 0);
    lambda$Fn28 = new ModuleMethod(frame, 50, null, 0);
    lambda$Fn29 = new ModuleMethod(frame, 51, null, 0);
    this.开门$Click = new ModuleMethod(frame, 52, OPEN_CLICK_SYM, 0);
    lambda$Fn30 = new ModuleMethod(frame, 53, null, 0);
    lambda$Fn31 = new ModuleMethod(frame, 54, null, 0);
    this.不开门$Click = new ModuleMethod(frame, 55, NOT_OPEN_CLICK_SYM, 0);
    lambda$Fn32 = new ModuleMethod(frame, 56, null, 0);
    lambda$Fn33 = new ModuleMethod(frame, 57, null, 0);
    lambda$Fn34 = new ModuleMethod(frame, 58, null, 0);
    lambda$Fn35 = new ModuleMethod(frame, 59, null, 0);
    lambda$Fn36 = new ModuleMethod(frame, 60, null, 0);
    lambda$Fn37 = new ModuleMethod(frame, 61, null, 0);
    lambda$Fn38 = new ModuleMethod(frame, 62, null, 0);
    lambda$Fn39 = new ModuleMethod(frame, 63, null, 0);
    this.MQTT客户端1$Connected = new ModuleMethod(frame, 64, MQTT_CONNECTED_SYM, 0);
    // Two-argument encoding for the topic and message that MessageReceived receives.
    this.MQTT客户端1$MessageReceived = new ModuleMethod(frame, 65, MQTT_MESSAGE_RECEIVED_SYM, 8194);
    this.MQTT客户端1$OnError = new ModuleMethod(frame, 66, MQTT_ONERROR_SYM, 8194);
    this.MQTT客户端1$Subscribed = new ModuleMethod(frame, 67, MQTT_SUBSCRIBED_SYM, 8194);
    lambda$Fn40 = new ModuleMethod(frame, 68, null, 0);
    lambda$Fn41 = new ModuleMethod(frame, 69, null, 0);
  }

  /**
   * Yields 0, the queued starting value of g$i.
   */
  static IntNum lambda5() {
    return INT_0;
  }

  /**
   * Same six property settings as the REPL branch of run, so the form ends up configured the same
   * either way.
   */
  static Object lambda6() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, ACTION_BAR_SYM, Boolean.TRUE, BOOLEAN_SYM);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, APP_NAME_SYM, "ZhiNengMengJin", TEXT_TYPE_SYM);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, PACKAGE_NAME_SYM, "welnelio.", TEXT_TYPE_SYM);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, SHOW_STATUS_BAR_SYM, Boolean.TRUE, BOOLEAN_SYM);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, TITLE_SYM, "智能门禁控制", TEXT_TYPE_SYM);
    return runtime.setAndCoerceProperty$Ex(SCREEN1_SYM, TITLE_VISIBLE_SYM, Boolean.TRUE, BOOLEAN_SYM);
  }

  /**
   * Same body as lambda8, so this arrangement gets the same alignment and width whichever path
   * creates it.
   */
  static Object lambda7() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT3_SYM, ALIGN_HORIZONTAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT3_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda8() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT3_SYM, ALIGN_HORIZONTAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT3_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda10() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CONNECT_BTN_SYM, TEXT_SYM, "连接服务器", TEXT_TYPE_SYM);
  }

  static Object lambda9() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CONNECT_BTN_SYM, TEXT_SYM, "连接服务器", TEXT_TYPE_SYM);
  }

  /**
   * Asks MQTT客户端1 to connect with no arguments. Success is reported through MQTT客户端1$Connected.
   */
  public Object 连接服务器$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(MQTT_CLIENT_SYM, CONNECT_SYM, LList.Empty, LList.Empty);
  }

  static Object lambda11() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(DISCONNECT_BTN_SYM, TEXT_SYM, "断开", TEXT_TYPE_SYM);
  }

  static Object lambda12() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(DISCONNECT_BTN_SYM, TEXT_SYM, "断开", TEXT_TYPE_SYM);
  }

  /**
   * Asks MQTT客户端1 to disconnect, again with no arguments.
   */
  public Object 断开$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(MQTT_CLIENT_SYM, DISCONNECT_SYM, LList.Empty, LList.Empty);
  }

  static Object lambda13() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT1_SYM, ALIGN_HORIZONTAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT1_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda14() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT1_SYM, ALIGN_HORIZONTAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT1_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda15() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(GATE_SWITCH_SYM, TEXT_SYM, "是否开启门禁管理", TEXT_TYPE_SYM);
  }

  static Object lambda16() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(GATE_SWITCH_SYM, TEXT_SYM, "是否开启门禁管理", TEXT_TYPE_SYM);
  }

  /**
   * Toggles the stored state rather than reading the switch itself. With g$门禁管理状态 true, the first
   * change publishes the first payload, sets the status label and stores false. The next change
   * publishes the other payload, stores true and sets a different label text. The published state
   * therefore follows the number of changes, not the switch position.
   */
  public Object 门禁管理开关$Changed() throws Throwable {
    runtime.setThisForm();
    Object result;
    // The global is read with the null value as fallback, so an unset state fails the comparison
    // with true and takes the else branch.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(G_GATE_STATE_SYM, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.TRUE), GATE_STATE_EQ_ARGS, "=") != Boolean.FALSE) {
      runtime.callComponentMethod(MQTT_CLIENT_SYM, PUBLISH_SYM, LList.list4("eix2gdCWR", "启用门禁", Boolean.TRUE, INT_0), GATE_ON_ARGS);
      runtime.setAndCoerceProperty$Ex(STATUS_MSG_SYM, TEXT_SYM, "启用门禁成功！", TEXT_TYPE_SYM);
      // The flipped state is stored last, and the result of that store becomes the handler's
      // return value.
      result = runtime.addGlobalVarToCurrentFormEnvironment(G_GATE_STATE_SYM, Boolean.FALSE);
    } else {
      runtime.callComponentMethod(MQTT_CLIENT_SYM, PUBLISH_SYM, LList.list4("eix2gdCWR", "关闭门禁", Boolean.TRUE, INT_0), GATE_OFF_ARGS);
      runtime.addGlobalVarToCurrentFormEnvironment(G_GATE_STATE_SYM, Boolean.TRUE);
      result = runtime.setAndCoerceProperty$Ex(STATUS_MSG_SYM, TEXT_SYM, "关闭门禁！", TEXT_TYPE_SYM);
    }
    return result;
  }

  static Object lambda17() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(STRANGER_SYM, TEXT_SYM, "陌生车辆是否自动开门", TEXT_TYPE_SYM);
  }

  static Object lambda18() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(STRANGER_SYM, TEXT_SYM, "陌生车辆是否自动开门", TEXT_TYPE_SYM);
  }

  /**
   * Tests whether g$i equals 0.
   */
  static Object lambda20() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(G_I_SYM, runtime.$Stthe$Mnnull$Mnvalue$St), INT_0), I_EQ_ARGS_A, "=");
  }

  /**
   * Tests whether g$陌生车辆 equals true. An unset global compares as the null value and fails.
   */
  static Object lambda19() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(G_STRANGER_SYM, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.TRUE), STRANGER_EQ_ARGS_A, "=");
  }

  /**
   * Tests whether g$i equals 1.
   */
  static Object lambda22() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(G_I_SYM, runtime.$Stthe$Mnnull$Mnvalue$St), INT_1), I_EQ_ARGS_B, "=");
  }

  static Object lambda21() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(G_STRANGER_SYM, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.TRUE), STRANGER_EQ_ARGS_B, "=");
  }

  /**
   * Drives the automatic-open switch from two globals. Starting from g$陌生车辆 true and g$i 0, the
   * first change publishes the first payload and leaves false and 1. The next change fails both
   * tests, publishes the other payload and restores true and 0. Each branch changes both globals,
   * so they stay paired.
   */
  public Object 陌生车辆$Changed() throws Throwable {
    runtime.setThisForm();
    Object result;
    // The two delayed tests are combined as a logical and, and the branch is taken only when the
    // result is not false.
    if (runtime.processAndDelayed$V(new Object[]{lambda$Fn18, lambda$Fn19}) != Boolean.FALSE) {
      runtime.callComponentMethod(MQTT_CLIENT_SYM, PUBLISH_SYM, LList.list4("pcS6tW_Zg", "启用", Boolean.TRUE, INT_0), STRANGER_ON_ARGS);
      runtime.addGlobalVarToCurrentFormEnvironment(G_STRANGER_SYM, Boolean.FALSE);
      result = runtime.addGlobalVarToCurrentFormEnvironment(G_I_SYM, INT_1);
    } else if (runtime.processAndDelayed$V(new Object[]{lambda$Fn20, lambda$Fn21}) != Boolean.FALSE) {
      result = Boolean.FALSE;
    } else {
      runtime.callComponentMethod(MQTT_CLIENT_SYM, PUBLISH_SYM, LList.list4("pcS6tW_Zg", "关闭", Boolean.TRUE, INT_0), STRANGER_OFF_ARGS);
      runtime.addGlobalVarToCurrentFormEnvironment(G_STRANGER_SYM, Boolean.TRUE);
      result = runtime.addGlobalVarToCurrentFormEnvironment(G_I_SYM, INT_0);
    }
    return result;
  }

  static Object lambda23() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT4_SYM, ALIGN_HORIZONTAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT4_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda24() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT4_SYM, ALIGN_HORIZONTAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT4_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  /**
   * Fixes the image at height 200 and width 300, which then applies to every picture decoded into
   * it.
   */
  static Object lambda25() throws Throwable {
    runtime.setAndCoerceProperty$Ex(STRANGER_IMAGE_SYM, HEIGHT_SYM, INT_200, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(STRANGER_IMAGE_SYM, WIDTH_SYM, INT_300, NUMBER_SYM);
  }

  static Object lambda26() throws Throwable {
    runtime.setAndCoerceProperty$Ex(STRANGER_IMAGE_SYM, HEIGHT_SYM, INT_200, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(STRANGER_IMAGE_SYM, WIDTH_SYM, INT_300, NUMBER_SYM);
  }

  static Object lambda27() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT5_SYM, ALIGN_HORIZONTAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT5_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda28() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT5_SYM, ALIGN_HORIZONTAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT5_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda29() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(OPEN_SYM, TEXT_SYM, "开门", TEXT_TYPE_SYM);
  }

  static Object lambda30() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(OPEN_SYM, TEXT_SYM, "开门", TEXT_TYPE_SYM);
  }

  /**
   * Publishes to the same topic as 陌生车辆$Changed. The arguments are topic, payload, boolean true
   * and number 0, as typed by OPEN_GATE_ARGS.
   */
  public Object 开门$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(MQTT_CLIENT_SYM, PUBLISH_SYM, LList.list4("pcS6tW_Zg", "开门", Boolean.TRUE, INT_0), OPEN_GATE_ARGS);
  }

  static Object lambda31() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NOT_OPEN_SYM, TEXT_SYM, "不开门", TEXT_TYPE_SYM);
  }

  static Object lambda32() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NOT_OPEN_SYM, TEXT_SYM, "不开门", TEXT_TYPE_SYM);
  }

  /**
   * Same topic and argument shape as 开门$Click; only the payload text differs.
   */
  public Object 不开门$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(MQTT_CLIENT_SYM, PUBLISH_SYM, LList.list4("pcS6tW_Zg", "关门", Boolean.TRUE, INT_0), CLOSE_GATE_ARGS);
  }

  static Object lambda33() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT2_SYM, ALIGN_VERTICAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT2_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda34() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HLAYOUT2_SYM, ALIGN_VERTICAL_SYM, INT_3, NUMBER_SYM);
    return runtime.setAndCoerceProperty$Ex(HLAYOUT2_SYM, WIDTH_SYM, INT_NEG2, NUMBER_SYM);
  }

  static Object lambda35() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(STATUS_BAR_SYM, TEXT_SYM, "状态栏：", TEXT_TYPE_SYM);
  }

  static Object lambda36() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(STATUS_BAR_SYM, TEXT_SYM, "状态栏：", TEXT_TYPE_SYM);
  }

  static Object lambda37() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(STATUS_MSG_SYM, TEXT_SYM, "状态栏消息", TEXT_TYPE_SYM);
  }

  static Object lambda38() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(STATUS_MSG_SYM, TEXT_SYM, "状态栏消息", TEXT_TYPE_SYM);
  }

  /**
   * Sets ClientId, Password, ServerUri and Username on MQTT客户端1. These values are in place once
   * $define has run its property thunks, which happens before any click can call Connect.
   */
  static Object lambda39() throws Throwable {
    runtime.setAndCoerceProperty$Ex(MQTT_CLIENT_SYM, CLIENT_ID_SYM, "eix2gdCWR", TEXT_TYPE_SYM);
    runtime.setAndCoerceProperty$Ex(MQTT_CLIENT_SYM, PASSWORD_SYM, "YOUR_MQTT_PASSWORD", TEXT_TYPE_SYM);
    runtime.setAndCoerceProperty$Ex(MQTT_CLIENT_SYM, SERVER_URI_SYM, "tcp://iot.dfrobot.com.cn:1883", TEXT_TYPE_SYM);
    return runtime.setAndCoerceProperty$Ex(MQTT_CLIENT_SYM, USERNAME_SYM, "YOUR_MQTT_USERNAME", TEXT_TYPE_SYM);
  }

  static Object lambda40() throws Throwable {
    runtime.setAndCoerceProperty$Ex(MQTT_CLIENT_SYM, CLIENT_ID_SYM, "eix2gdCWR", TEXT_TYPE_SYM);
    runtime.setAndCoerceProperty$Ex(MQTT_CLIENT_SYM, PASSWORD_SYM, "YOUR_MQTT_PASSWORD", TEXT_TYPE_SYM);
    runtime.setAndCoerceProperty$Ex(MQTT_CLIENT_SYM, SERVER_URI_SYM, "tcp://iot.dfrobot.com.cn:1883", TEXT_TYPE_SYM);
    return runtime.setAndCoerceProperty$Ex(MQTT_CLIENT_SYM, USERNAME_SYM, "YOUR_MQTT_USERNAME", TEXT_TYPE_SYM);
  }

  /**
   * Updates the status label, then subscribes to one topic with the number 1. A successful
   * subscription fires MQTT客户端1$Subscribed, which overwrites the label again.
   */
  public Object MQTT客户端1$Connected() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(STATUS_MSG_SYM, TEXT_SYM, "已连接管理系统", TEXT_TYPE_SYM);
    return runtime.callComponentMethod(MQTT_CLIENT_SYM, SUBSCRIBE_SYM, LList.list2("mQsQ3vjWR", INT_1), SUBSCRIBE_ARGS);
  }

  /**
   * Reacts only to the topic subscribed in MQTT客户端1$Connected. A matching message is treated as
   * base64 text, decoded into 非小区车辆图片, and then the sound plays. Any other topic returns
   * Values.empty and changes nothing.
   */
  public Object MQTT客户端1$MessageReceived(Object topic, Object message) throws Throwable {
    // Both event values pass through sanitizeComponentData before use, so comparisons and the
    // image call see runtime-ready values.
    Object arg$Mntopic = runtime.sanitizeComponentData(topic);
    Object arg$Mnmessage = runtime.sanitizeComponentData(message);
    runtime.setThisForm();
    // A Package value marks a variable that was never bound
    if (arg$Mntopic instanceof Package) {
      arg$Mntopic = runtime.signalRuntimeError(strings.stringAppend("变量 ", runtime.getDisplayRepresentation(TOPIC_SYM), " 未定义"), "运行错误");
    }
    Object result;
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(arg$Mntopic, "mQsQ3vjWR"), TOPIC_EQ_ARGS, "=") != Boolean.FALSE) {
      // An unbound message raises a runtime error before FromBase64String is reached, so the sound
      // plays only after a decode call has been made.
      runtime.callComponentMethod(STRANGER_IMAGE_SYM, FROM_BASE64_SYM, LList.list1(arg$Mnmessage instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("变量 ", runtime.getDisplayRepresentation(MESSAGE_SYM), " 未定义"), "运行错误") : arg$Mnmessage), TEXT_ARG_LIST);
      result = runtime.callComponentMethod(SOUND_SYM, PLAY_SYM, LList.Empty, LList.Empty);
    } else {
      result = Values.empty;
    }
    return result;
  }

  /**
   * Shows the error and description joined with a full-width colon. For example, error 5 with
   * description x gives 5：x in the status label. Either value being unbound raises a runtime error
   * instead.
   */
  public Object MQTT客户端1$OnError(Object error, Object desc) throws Throwable {
    Object arg$Mnerror = runtime.sanitizeComponentData(error);
    Object arg$Mndesc = runtime.sanitizeComponentData(desc);
    runtime.setThisForm();
    if (arg$Mnerror instanceof Package) {
      arg$Mnerror = runtime.signalRuntimeError(strings.stringAppend("变量 ", runtime.getDisplayRepresentation(ERROR_SYM), " 未定义"), "运行错误");
    }
    return runtime.setAndCoerceProperty$Ex(STATUS_MSG_SYM, TEXT_SYM, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(arg$Mnerror, "：", arg$Mndesc instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("变量 ", runtime.getDisplayRepresentation(DESC_SYM), " 未定义"), "运行错误") : arg$Mndesc), ERROR_JOIN_ARGS, "join"), TEXT_TYPE_SYM);
  }

  /**
   * Ignores the topic and qos values after sanitising them and always shows the same success text.
   */
  public Object MQTT客户端1$Subscribed(Object topic, Object qos) throws Throwable {
    runtime.sanitizeComponentData(topic);
    runtime.sanitizeComponentData(qos);
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(STATUS_MSG_SYM, TEXT_SYM, "订阅成功！", TEXT_TYPE_SYM);
  }

  /**
   * Same Source setting as lambda42, so the sound file is set before MessageReceived can call
   * Play.
   */
  static Object lambda41() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SOUND_SYM, SOURCE_SYM, "8517.wav", TEXT_TYPE_SYM);
  }

  static Object lambda42() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SOUND_SYM, SOURCE_SYM, "8517.wav", TEXT_TYPE_SYM);
  }

  /**
   * Safe to call before run has created the environment: it then returns the default instead of
   * throwing.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol)) {
      return this.form$Mnenvironment.get(symbol);
    }
    return defaultValue;
  }

  /**
   * Overwrites any earlier binding for the symbol. It throws NullPointerException if called before
   * run has created the environment.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    this.form$Mnenvironment.put(symbol, value);
  }

  /**
   * Same null guard as lookupInFormEnvironment, applied to the global-variable table.
   */
  public Object lookupInGlobalVarEnvironment(Symbol symbol, Object defaultValue) {
    if (this.global$Mnvar$Mnenvironment != null && this.global$Mnvar$Mnenvironment.isBound(symbol)) {
      return this.global$Mnvar$Mnenvironment.get(symbol);
    }
    return defaultValue;
  }

  /**
   * Like addToFormEnvironment, it overwrites existing bindings and needs the environment to exist.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer consumer = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run($ctx);
      failure = null;
    } catch (Throwable e) {
      failure = e;
    }
    ModuleBody.runCleanup($ctx, failure, consumer);
  }

  /**
   * Value thunk for the null-value global added in $define.
   */
  static Object lambda2() {
    return null;
  }

  /**
   * Starting value true for a queued global. lambda4 does the same.
   */
  static Boolean lambda3() {
    return Boolean.TRUE;
  }

  static Boolean lambda4() {
    return Boolean.TRUE;
  }

  /**
   * Rethrows any Throwable without declaring it, which lets static init and $define propagate
   * checked exceptions unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
