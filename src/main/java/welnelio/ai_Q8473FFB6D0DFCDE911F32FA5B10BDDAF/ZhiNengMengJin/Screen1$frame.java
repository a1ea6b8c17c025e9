// Screen1's procedure frame: runs each of Screen1's ModuleMethods by its selector.
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import com.google.appinventor.components.runtime.Component;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Kawa calls the apply method that matches the argument count, and the ModuleMethod's selector
 * picks the target. A selector that is not handled for that count falls to the ModuleBody default.
 */
public class Screen1$frame extends ModuleBody {
  /**
   * The Screen1 instance that the non-static cases act on; it must be set before any apply call,
   * while the static lambdaN cases do not read it.
   */
  public Screen1 $main;

  public Object apply0(ModuleMethod m) throws Throwable {
    // Selectors 1 to 3 return the form's signature and environments, and 19 runs $define and
    // answers Values.empty. The lambdaN cases are static helpers, and the rest fire Screen1's
    // zero-argument event handlers. Numbers missing here, such as 4 to 17, belong to the methods
    // below.
    switch (m.selector) {
      case 1: return $main.$signature();
      case 2: return $main.$formEnvironment();
      case 3: return $main.$globalVarEnvironment();
      case 18: return Screen1.lambda2();
      case 19: $main.$define(); return Values.empty;
      case 20: return Screen1.lambda3();
      case 21: return Screen1.lambda4();
      case 22: return Screen1.lambda5();
      case 23: return Screen1.lambda6();
      case 24: return Screen1.lambda7();
      case 25: return Screen1.lambda8();
      case 26: return Screen1.lambda9();
      case 27: return Screen1.lambda10();
      case 28: return $main.连接服务器$Click();
      case 29: return Screen1.lambda11();
      case 30: return Screen1.lambda12();
      case 31: return $main.断开$Click();
      case 32: return Screen1.lambda13();
      case 33: return Screen1.lambda14();
      case 34: return Screen1.lambda15();
      case 35: return Screen1.lambda16();
      case 36: return $main.门禁管理开关$Changed();
      case 37: return Screen1.lambda17();
      case 38: return Screen1.lambda18();
      case 39: return Screen1.lambda19();
      case 40: return Screen1.lambda20();
      case 41: return Screen1.lambda21();
      case 42: return Screen1.lambda22();
      case 43: return $main.陌生车辆$Changed();
      case 44: return Screen1.lambda23();
      case 45: return Screen1.lambda24();
      case 46: return Screen1.lambda25();
      case 47: return Screen1.lambda26();
      case 48: return Screen1.lambda27();
      case 49: return Screen1.lambda28();
      case 50: return Screen1.lambda29();
      case 51: return Screen1.lambda30();
      case 52: return $main.开门$Click();
      case 53: return Screen1.lambda31();
      case 54: return Screen1.lambda32();
      case 55: return $main.不开门$Click();
      case 56: return Screen1.lambda33();
      case 57: return Screen1.lambda34();
      case 58: return Screen1.lambda35();
      case 59: return Screen1.lambda36();
      case 60: return Screen1.lambda37();
      case 61: return Screen1.lambda38();
      case 62: return Screen1.lambda39();
      case 63: return Screen1.lambda40();
      case 64: return $main.MQTT客户端1$Connected();
      case 68: return Screen1.lambda41();
      case 69: return Screen1.lambda42();
      default: return super.apply0(m);
    }
  }

  public Object apply1(ModuleMethod m, Object a) throws Throwable {
    switch (m.selector) {
      // Selectors 5 and 9 also appear in apply2, so one selector serves both the one-argument and
      // two-argument forms of each lookup.
      case 5: return $main.lookupInFormEnvironment((Symbol) a);
      case 7: return $main.isBoundInFormEnvironment((Symbol) a);
      case 9: return $main.lookupInGlobalVarEnvironment((Symbol) a);
      // Void Form methods answer Values.empty so that every case returns an object.
      case 14: $main.addToFormDoAfterCreation(a); return Values.empty;
      case 15: $main.processException(a); return Values.empty;
      default: return super.apply1(m, a);
    }
  }

  public Object apply2(ModuleMethod m, Object a, Object b) throws Throwable {
    switch (m.selector) {
      case 4: $main.addToFormEnvironment((Symbol) a, b); return Values.empty;
      case 5: return $main.lookupInFormEnvironment((Symbol) a, b);
      case 8: $main.addToGlobalVarEnvironment((Symbol) a, b); return Values.empty;
      case 9: return $main.lookupInGlobalVarEnvironment((Symbol) a, b);
      case 11: $main.addToEvents(a, b); return Values.empty;
      case 13: $main.addToGlobalVars(a, b); return Values.empty;
      case 17: return $main.lookupHandler(a, b);
      // Selectors 65 to 67 are the MQTT client's two-argument event handlers, given the event's
      // two values as they arrive.
      case 65: return $main.MQTT客户端1$MessageReceived(a, b);
      case 66: return $main.MQTT客户端1$OnError(a, b);
      case 67: return $main.MQTT客户端1$Subscribed(a, b);
      default: return super.apply2(m, a, b);
    }
  }

  public Object apply4(ModuleMethod m, Object a, Object b, Object c, Object d) throws Throwable {
    switch (m.selector) {
      case 12: $main.addToComponents(a, b, c, d); return Values.empty;
      // The arguments are cast, not coerced, so anything other than a Component, two Strings and
      // an Object[] throws ClassCastException here.
      case 16: return $main.dispatchEvent((Component) a, (String) b, (String) c, (Object[]) d);
      default: return super.apply4(m, a, b, c, d);
    }
  }
}
