package com.google.appinventor.components.runtime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts the entries of a JSON array response that contain "success" and
 * reports the count on the UI thread; unparsable responses are treated as errors.
 */
class SuccessCountCallback implements LeanStorage.HttpUtils.StringCallback {
    final FormCallbackHolder holder;

    SuccessCountCallback(FormCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(final String result) {
        try {
            JSONArray entries = new JSONArray(result);
            // An empty array still reports a count of zero.
            int successCount = 0;
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // Only the key's presence counts. Its value is never read, so "success": false is
                // counted too.
                if (!entry.has("success")) {
                    continue;
                }
                successCount++;
            }

            holder.component.form.runOnUiThread(new SuccessCountRunnable(this, successCount));
        } catch (JSONException e) {
            // A malformed body goes through onError with the raw response as the message, so that
            // path also reports on the UI thread.
            onError(result);
        }
    }

    @Override
    public void onError(String errmsg) {
        holder.component.form.runOnUiThread(new ErrorRunnable(this, errmsg));
    }
}
