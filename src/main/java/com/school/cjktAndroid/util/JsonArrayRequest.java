/*
 * Volley calls parseNetworkResponse off the main thread to turn the body into a JSONArray or a
 * ParseError, then calls deliverResponse with a successful result, which passes the array to the
 * listener.
 */
package com.school.cjktAndroid.util;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.UnsupportedEncodingException;

/**
 * 以POST发送的Volley请求（getParams()的参数放进请求体），把返回内容解析成JSONArray。
 */
public class JsonArrayRequest extends Request<JSONArray> {
	private final Response.Listener<JSONArray> mListener;

	public JsonArrayRequest(String url, Response.Listener<JSONArray> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.mListener = listener;
	}

	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		try {
			// 字符集取自响应头，没有时按UTF-8
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			// parseCacheHeaders builds a cache entry from the response headers, so Volley may
			// reuse the response.
			return Response.success(new JSONArray(json),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Both failures become ParseError, so they reach the error listener instead of the
			// success listener.
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONArray response) {
		mListener.onResponse(response);
	}
}
