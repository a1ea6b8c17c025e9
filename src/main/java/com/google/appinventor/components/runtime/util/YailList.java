/*
 * An ArrayList that blocks use as a list, built from an array, another list or a JSON array.
 */
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list as blocks see it.
 */
public class YailList extends ArrayList<Object> {
  public static YailList makeList(Object[] items) {
    // Arrays.asList wraps the array and addAll copies its items in, so later changes to the array
    // do not reach the list.
    return makeList(Arrays.asList(items));
  }

  public static YailList makeList(List<?> items) {
    YailList list = new YailList();
    list.addAll(items);
    return list;
  }

  /** JSON objects in the array become lists of (name, value) pairs. */
  public static YailList makeList(JSONArray items) throws JSONException {
    YailList list = new YailList();
    for (int i = 0; i < items.length(); i++) {
      Object item = items.get(i);
      // An object becomes a JSON array of [name, value] pairs, which the recursion below turns
      // into a list of two-item lists, so {"a":1} gives ((a 1)). Pairs follow the object's key
      // order, and nesting converts at any depth.
      if (item instanceof JSONObject) {
        JSONArray pairs = new JSONArray();
        for (Iterator<String> names = ((JSONObject) item).keys(); names.hasNext(); ) {
          String name = names.next();
          pairs.put(new JSONArray().put(name).put(((JSONObject) item).get(name)));
        }
        item = pairs;
      }
      list.add(item instanceof JSONArray ? makeList((JSONArray) item) : item);
    }
    return list;
  }

  public Object getObject(int index) {
    return get(index);
  }
}
