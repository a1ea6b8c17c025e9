/*
 * Maps error numbers to format strings and fills them with a component's arguments. The static
 * block fills the table once. formatMessage looks the number up and applies String.format when it
 * finds a format; otherwise it joins the arguments.
 */
package com.google.appinventor.components.runtime.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The texts of the error numbers that components report.
 */
public final class ErrorMessages {
  public static final int ERROR_UNABLE_TO_LOAD_MEDIA = 701;
  public static final int ERROR_PERMISSION_DENIED = 908;
  public static final int ERROR_NAVIGATION_REVERSE_GEOCODE = 4005;
  public static final int ERROR_CANNOT_WRITE_TO_FILE = 2104;
  public static final int ERROR_SPEECH_RECOGNITION = 3801;
  public static final int ERROR_UNABLE_TO_INSTALL_PACKAGE = 3901;
  public static final int ERROR_WEB_UNSUPPORTED_ENCODING = 1102;
  public static final int ERROR_WEB_UNABLE_TO_POST_OR_PUT = 1103;
  public static final int ERROR_WEB_REQUEST_TIMED_OUT = 1117;

  /**
   * Keys are the ERROR_ constants above. Values take %s placeholders in the order the caller
   * passes its arguments, so ERROR_WEB_UNABLE_TO_POST_OR_PUT needs two.
   */
  private static final Map<Integer, String> MESSAGES = new HashMap<>();

  static {
    MESSAGES.put(ERROR_UNABLE_TO_LOAD_MEDIA, "无法加载媒体 %s");
    MESSAGES.put(ERROR_PERMISSION_DENIED, "权限 %s 被拒绝");
    MESSAGES.put(ERROR_NAVIGATION_REVERSE_GEOCODE, "逆地理编码失败：%s");
    MESSAGES.put(ERROR_CANNOT_WRITE_TO_FILE, "无法写入文件 %s");
    MESSAGES.put(ERROR_SPEECH_RECOGNITION, "语音识别出错：%s");
    MESSAGES.put(ERROR_UNABLE_TO_INSTALL_PACKAGE, "无法下载安装包 %s");
    MESSAGES.put(ERROR_WEB_UNSUPPORTED_ENCODING, "不支持的字符集：%s");
    MESSAGES.put(ERROR_WEB_UNABLE_TO_POST_OR_PUT, "无法将文本 %s 提交到 %s");
    MESSAGES.put(ERROR_WEB_REQUEST_TIMED_OUT, "请求 %s 超时");
  }

  private ErrorMessages() {
  }

  /**
   * An unknown number never throws here: arguments "a" and 3 give "a 3", and no arguments give an
   * empty string. A known format with fewer arguments than placeholders makes String.format throw
   * MissingFormatArgumentException.
   */
  public static String formatMessage(int errorNumber, Object[] messageArgs) {
    String format = MESSAGES.get(errorNumber);
    if (format == null) {
      StringBuilder message = new StringBuilder();
      for (Object arg : messageArgs) {
        // A space goes before an argument only when the builder already holds text. An argument
        // that prints as an empty string therefore adds no separator before the next one.
        message.append(message.length() > 0 ? " " : "").append(arg);
      }
      return message.toString();
    }
    return String.format(format, messageArgs);
  }
}
