/*
 * Turns a LeanStorage HTTP reply into work on the UI thread. onSuccess parses the body as JSON and
 * posts a LeanStorageResultTask with the "results" array and its length. A reply that is not JSON
 * or lacks that array goes to onError, which posts a LeanStorageErrorTask with the raw text.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LeanStorageCallback implements LeanStorage.HttpUtils.StringCallback {
	final LeanStorage storage;
	final YailProcedure successProcedure;
	final YailProcedure errorProcedure;
	LeanStorageCallback(final LeanStorage storage, final YailProcedure successProcedure, final YailProcedure errorProcedure) {
		this.storage = storage;
		this.successProcedure = successProcedure;
		this.errorProcedure = errorProcedure;
	}

	@Override
	public void onError(final String result) {
		this.storage.form.runOnUiThread(new LeanStorageErrorTask(this, result));
	}

	@Override
	public void onSuccess(final String result) {
		try {
			JSONObject json=new JSONObject(result);
			JSONArray arr = json.getJSONArray("results");
			final int size = arr.length();
			this.storage.form.runOnUiThread(new LeanStorageResultTask(this,size,arr));
		} catch (JSONException e) {
			onError(result);
		}
	}
}
