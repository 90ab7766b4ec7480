/*
 * Posts collected JSON events over HTTP to the configured endpoint and reports how many of them
 * count as sent. send either packs up to 50 events into one list request or posts them one at a
 * time, logging each to a local file first. trySend turns any failure into false, and post sends
 * the request with app id and key headers and throws on a non-2xx status. Events whose first
 * element has a type starting with "_unverified" go to the unverified variant of the URL.
 */
package com.brivelor.cloud.collector;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CollectorUtils;

class EventSender {
	private final String appId;
	private final String appKey;
	private final String endpoint;
	/**
	 * Chosen by the SendByBatch metadata, whose default is false, so the initialiser value is
	 * always overwritten by the constructor.
	 */
	private boolean batchMode = true;

	EventSender(final String appID, final String appKey,
			final String url, boolean batchMode) {
		this.appId = appID;
		this.appKey = appKey;
		this.batchMode = batchMode;
		this.endpoint = url;
	}

	/**
	 * Returns the count of events treated as sent, which the caller can use to know how many to
	 * drop from its store.
	 */
	int send(final JSONArray data) {
		int toSendNum = 0;
		
		String prefix = null;
		try {
			// Only the first event decides the route for the whole array. An empty array makes
			// this throw, which is logged, and prefix stays null.
			JSONObject obj = data.getJSONObject(0);
			String type = obj.getString("_type");
			if (type.startsWith("_unverified")) {
				prefix = "_unverified";
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		if (this.batchMode) {
			JSONArray json = new JSONArray();
			// Only the first 50 events are sent; the rest are left for a later call. Events that
			// fail to read are skipped silently.
			for (int x = 0; x < 50
					&& x < data.length(); x++) {
				try {
					final JSONObject event = data.getJSONObject(x);
					event.put("_uploadedAt", System.currentTimeMillis());
					json.put(event);
				} catch (JSONException e) {
				}
			}
			if (json.length() != 0) {
				if (trySend("application/vnd.kii.EventRecordList+json",
						json.toString(), prefix)) {
					// The count is the number actually packed, and a failed post leaves it at 0.
					toSendNum = json.length();
				}
			}
		} else {
			// normal
			for (int i = 0; i < data.length(); i++) {
				// At most 51 events, indexes 0 to 50, are posted per call before the current index
				// is returned.
				if (i > 50)
					return i;
				try {
					final JSONObject event = data.getJSONObject(i);
					event.put("_uploadedAt", System.currentTimeMillis());

					// keep a local copy of each event that is sent
					saveEventLocally(event);

					if (!trySend("application/vnd.kii.Event+json",
							event.toString(), prefix)) {
						// Returning the failing index gives the number posted before it: with
						// three events and the second failing, the result is 1.
						return i;
					}
				} catch (JSONException e) {
					CollectorUtils.logError(
							"sendByBatch JSONException:" + e.getMessage(), e);
				}
			}
			// Events skipped by a JSONException above are still counted here.
			toSendNum = data.length();
		}
		return toSendNum;
	}

	/**
	 * Writes a flattened copy of the event, all values as strings, as one line in the uploaded
	 * file.
	 */
	private void saveEventLocally(final JSONObject event) {
		final JSONObject json = new JSONObject();
		for (final Iterator<String> iter = event.keys(); iter.hasNext();) {
			final String key = iter.next();
			String value = null;
			try {
				value = event.getString(key);
				// A value of exactly 13 characters starting with "13" is parsed as a millisecond
				// time and stored as the raw value, a comma, and that Date's text. If parsing
				// fails, the key is dropped by the empty catch.
				if (value.length() == 13 && value.startsWith("13")) {
					final long time = Long.parseLong(value);
					json.put(key, value + ", " + (new Date(time)).toString());
				} else {
					json.put(key, value);
				}
			} catch (Exception e) {
			}
		}
		CollectorUtils.logDebug("saveEventLocally, json is " + json.toString());
		// Relies on the agent having been initialised, since getInstance throws otherwise.
		FileStorage.appendLine(FileStorage.getUploadedFile(CollectorAgent
				.getInstance().getContext()), json.toString());
	}

	private boolean trySend(final String mediaType, final String content,
			String tag) {
		final long start = System.currentTimeMillis();
		try {
			post(content, mediaType, tag);
			CollectorUtils.logDebug("sendMessage(size:" + content.length() + ") in "
					+ (System.currentTimeMillis() - start) + "ms");
			return true;
		} catch (Throwable t) {
			CollectorUtils.logError(
					"sendMessage exception:" + t.getClass().toString() + "; "
					+ t.getMessage(), t);
			return false;
		}
	}

	private void post(String content, String contentType, String tag)
			throws IOException {
		// A new client is created for every request.
		HttpClient httpClient = new DefaultHttpClient();
		String fullUrl = endpoint;
		if (!TextUtils.isEmpty(tag) && tag.equals("_unverified")) {
			// Only a trailing "/events" is rewritten, so ".../events" becomes
			// ".../unverified-events". An endpoint ending otherwise is used unchanged.
			fullUrl = fullUrl.replaceAll("/events$", "/unverified-events");
		}
		CollectorUtils.logDebug(fullUrl);
		HttpPost httpPost = new HttpPost(fullUrl);
		httpPost.setHeader("x-kii-appkey", appKey);
		httpPost.setHeader("x-kii-appid", appId);

		StringEntity strEntity = new StringEntity(content, "UTF-8");
		strEntity.setContentType(contentType);
		httpPost.setEntity(strEntity);

		// The debug log lists every header, masking the app key value.
		Header[] headers = httpPost.getAllHeaders();
		for (Header header : headers) {
			// the app key is not written to the log
			String headerValue = "x-kii-appkey".equalsIgnoreCase(header.getName())
					? "****" : header.getValue();
			CollectorUtils.logDebug("header: [" + header.getName() + "]: ["
					+ headerValue + "]");
		}

		HttpResponse response = httpClient.execute(httpPost);
		StatusLine statusLine = response.getStatusLine();
		// Only 2xx responses complete normally; every other status is logged with its body and
		// then thrown.
		if (statusLine.getStatusCode() >= 200
				&& statusLine.getStatusCode() < 300) {
			CollectorUtils.logDebug("HTTP POST OK with Status Code: "
					+ statusLine.getStatusCode());
			CollectorUtils.logDebug("URL: " + httpPost.getURI().toString());
			CollectorUtils.logDebug("Body: " + content);
		} else {
			CollectorUtils.logDebug("HTTP POST has failed with Status Code:"
					+ statusLine.getStatusCode());
			CollectorUtils.logDebug("Method: " + httpPost.getMethod());
			CollectorUtils.logDebug("URL: " + httpPost.getURI().toString());
			CollectorUtils.logDebug("Body: " + content);
			CollectorUtils.logDebug("Status Code: " + statusLine.getStatusCode());
			CollectorUtils.logDebug("Status Line: " + statusLine.getReasonPhrase());
			CollectorUtils.logDebug("Content: "
					+ EntityUtils.toString(response.getEntity()));
			throw new ClientProtocolException("Invalid HttpResponse("
					+ statusLine.getStatusCode() + "):"
					+ statusLine.getReasonPhrase());
		}

	}

}
