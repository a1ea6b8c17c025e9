package com.google.appinventor.components.runtime.util;

public interface YailProcedure {
  Object call(Object... args);
}
