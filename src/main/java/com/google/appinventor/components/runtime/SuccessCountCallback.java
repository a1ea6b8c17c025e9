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
            JSONArray jsonarray = new JSONArray(result);
            // An empty array still reports a count of zero.
            int success_count = 0;
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // Only the key's presence counts. Its value is never read, so "success": false is
                // counted too.
                if (!jsonobject.has("success")) {
                    continue;
                }
                success_count++;
            }

            final int sc = success_count;
            holder.component.form.runOnUiThread(new SuccessCountRunnable(this, sc));
        } catch (JSONException jsonexception) {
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
