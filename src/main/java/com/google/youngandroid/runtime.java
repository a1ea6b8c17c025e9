// The YAIL runtime module: only the members Screen1 calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import kawa.standard.Scheme;

/**
 * Every helper reaches the form through $Stthis$Mnform$St, so initRuntime or setThisForm must run
 * before any lookup, component call or global-variable access.
 */
public class runtime implements Runnable {
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St;

  /** YAIL =: numbers (or numeric text) by value, text by content, anything else by equals. */
  public static final Procedure yail$Mnequal$Qu = new Procedure() {
    // Numbers are compared first: 2 and "2.0" are equal because both parse to 2.0, and " 3 "
    // equals 3 after trimming. Two texts that are not both numbers compare by their characters.
    // Anything else uses Objects.equals, so two nulls are equal.
    public Object applyN(Object[] a) {
      Double x = number(a[0]), y = number(a[1]);
      if (x != null && y != null) return x.doubleValue() == y.doubleValue();
      if (a[0] instanceof CharSequence && a[1] instanceof CharSequence) return a[0].toString().equals(a[1].toString());
      return Objects.equals(a[0], a[1]);
    }
  };

  public void run() {}

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  private static Form form() {
    return (Form) $Stthis$Mnform$St;
  }

  /**
   * A Symbol is replaced by what it is bound to in the form environment; any other value is taken
   * as the component itself. An unbound name throws YailRuntimeError.
   */
  private static Object component(Object c) {
    if (!(c instanceof Symbol)) return c;
    Environment env = form().$formEnvironment();
    if (!env.isBound((Symbol) c)) throw new YailRuntimeError("No component named " + c, "Runtime Error");
    return env.get((Symbol) c);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return call(component(component), property.toString(), new Object[] {value}, new Object[] {type});
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return call(component(component), method.toString(), ((LList) args).toArray(), ((LList) types).toArray());
  }

  /**
   * Picks the first public method, inherited ones included, whose name and parameter count match.
   * Overloads with the same count are not told apart. A void method answers Values.empty. An
   * exception thrown inside is rethrown unwrapped, so callers see the component's own error.
   */
  private static Object call(Object target, String name, Object[] args, Object[] types) throws Throwable {
    for (Method m : target.getClass().getMethods()) {
      if (!m.getName().equals(name) || m.getParameterCount() != args.length) continue;
      Class<?>[] ps = m.getParameterTypes();
      Object[] a = new Object[args.length];
      for (int i = 0; i < a.length; i++) a[i] = coerce(yail(args[i], ps[i]), types[i], ps[i]);
      try {
        Object r = m.invoke(target, a);
        return m.getReturnType() == void.class ? Values.empty : r;
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new YailRuntimeError("No " + name + " with " + args.length + " arguments in " + target, "Runtime Error");
  }

  /** A form's procedure or list, where the component's parameter takes a YailProcedure or a YailList. */
  private static Object yail(Object v, Class<?> p) {
    if (v instanceof Procedure && p == YailProcedure.class) {
      Form form = form();
      // The form is captured now, so failures go to the form that was current at conversion time;
      // the callback then answers null instead of throwing.
      return (YailProcedure) args -> {
        try {
          return ((Procedure) v).applyN(args);
        } catch (Throwable e) {
          form.processException(e); // as a handler's error
          return null;
        }
      };
    }
    // Lists are converted only when the parameter can hold a YailList, such as Object or List.
    // Items are converted with Object as the target, so nested lists become YailLists.
    if (!(v instanceof LList) || !p.isAssignableFrom(YailList.class)) return v;
    Object[] items = ((LList) v).toArray();
    for (int i = 0; i < items.length; i++) items[i] = yail(items[i], Object.class);
    return YailList.makeList(items);
  }

  /** Converts v by its type symbol (text, number, boolean, any) to fit parameter type p. */
  private static Object coerce(Object v, Object type, Class<?> p) {
    // Symbol and parameter type each force a conversion, tested in this order. Text or a String
    // parameter gives the display string. Boolean gives true only for text equal to "true"
    // ignoring case. Number or another primitive parses and narrows, so 3.9 for an int becomes 3.
    String t = type.toString();
    if (t.equals("text") || p == String.class) return getDisplayRepresentation(v);
    if (t.equals("boolean") || p == boolean.class) return v instanceof Boolean ? v : Boolean.valueOf(getDisplayRepresentation(v));
    if (!t.equals("number") && !p.isPrimitive()) return v;
    Number n = v instanceof Number ? (Number) v : number(v);
    if (n == null) throw new YailRuntimeError("Not a number: " + getDisplayRepresentation(v), "Bad Argument");
    if (p == int.class) return n.intValue();
    if (p == long.class) return n.longValue();
    if (p == float.class) return n.floatValue();
    if (p == double.class) return n.doubleValue();
    return n;
  }

  /**
   * Returns null instead of throwing for non-numbers; text is trimmed first, so " 12 " reads as
   * 12.0.
   */
  private static Double number(Object v) {
    if (v instanceof Number) return ((Number) v).doubleValue();
    try {
      return v instanceof CharSequence ? Double.valueOf(v.toString().trim()) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * Coerces by the type symbols alone, since Object is neither String, boolean nor primitive.
   */
  public static Object callYailPrimitive(Object proc, Object args, Object types, Object name) throws Throwable {
    Object[] a = ((LList) args).toArray(), t = ((LList) types).toArray();
    for (int i = 0; i < a.length; i++) a[i] = coerce(a[i], t[i], Object.class);
    return ((Procedure) proc).applyN(a);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object otherwise) {
    Environment env = form().$globalVarEnvironment();
    return env != null && env.isBound(name) ? env.get(name) : otherwise;
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
    form().$globalVarEnvironment().put(name, value);
    return null;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    form().$formEnvironment().put(name, value);
  }

  /** REPL only: creates, names and initialises a component as the form's $define does. */
  public static Object addComponentWithinRepl(Object container, Object type, Object name, Object init) throws Throwable {
    Object c = Invoke.make.apply2(type, component(container));
    SlotSet.set$Mnfield$Ex.apply3(form(), name, c);
    addToCurrentFormEnvironment((Symbol) name, c);
    if (init != Boolean.FALSE) Scheme.applyToArgs.apply1(init);
    form().callInitialize(c);
    return c;
  }

  /** YAIL and: runs the thunks left to right, stopping at the first false. */
  public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
    Object r = Boolean.TRUE;
    // Stops at the first result that is Boolean.FALSE itself and returns it; otherwise it returns
    // the last result, or true when there are no thunks.
    for (Object t : thunks) if ((r = ((Procedure) t).apply0()) == Boolean.FALSE) break;
    return r;
  }

  public static Object sanitizeComponentData(Object data) {
    return data;
  }

  public static Object signalRuntimeError(Object message, Object title) {
    throw new YailRuntimeError(getDisplayRepresentation(message), getDisplayRepresentation(title));
  }

  public static String getDisplayRepresentation(Object v) {
    return v == null ? "" : v.toString();
  }
}
