/*
 * Central HTTP client. One Volley RequestQueue, created by init, carries JSON GET, string GET and
 * form POST requests. Each request is wired to small listener classes that turn Volley results
 * into JsonResultListener or StringResultCallback calls. The GET helpers append URL-encoded,
 * non-empty parameters to the URL, while postJson sends them as a form body and parses the reply
 * text as JSON. uploadImages works outside Volley: it writes a multipart body over
 * HttpURLConnection on the calling thread and reports back through UploadHandler and the stored
 * uploadCallback. init must run before any Volley request, or requestQueue is null.
 */
package com.evredor.sdk.Network;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evredor.sdk.util.ImageCompressor;
import com.evredor.sdk.util.JsonParser;
import com.evredor.sdk.util.Logger;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class NetworkClient {

	private static NetworkClient instance;
	/**
	 * The queue is static, so a later init call replaces it for every client instance.
	 */
	private static RequestQueue requestQueue;
	protected Context context;
	
	/**
	 * The handler binds to the looper of the thread that builds this client, and UploadHandler
	 * invokes uploadCallback on that thread; building the client on a thread without a Looper
	 * throws.
	 */
	private Handler handler = new UploadHandler(this);
	
	/**
	 * Lazy singleton without locking; the constructor stays public, so separate instances can
	 * exist, but they share the static queue.
	 */
	public static NetworkClient getInstance() {
		if (instance == null) {
			instance = new NetworkClient();
		}

		return instance;
	}

	public NetworkClient() {

	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public void init(Context context) {
		this.context = context;
		requestQueue = Volley.newRequestQueue(context);
	}

	/**
	 * get JSON
	 */
	public void getJson(String url, Map<String, String> params,
			final JsonResultListener callback) {
		// With no callback there is nobody to notify, so no request is sent.
		if (callback == null) {
			return;
		}

		if (params != null && params.size() > 0) {
			// The base URL must already hold a query string, because parameters are joined with
			// '&' and no '?' is added. Example: url "a?x=1" with {k: "v w"} becomes "a?x=1&k=v+w".
			StringBuilder paramsStr = new StringBuilder(url + "&");
			List<String> paramsKeys = new ArrayList<String>(params.keySet());
			for (int i = 0; i < paramsKeys.size(); i++) {
				String key = paramsKeys.get(i);
				String value = params.get(key);
				// A null or empty value drops the whole pair, key included.
				if (!TextUtils.isEmpty(value)) {
					if (i > 0) {
						paramsStr.append("&");
					}
					try {
						// Values are encoded as UTF-8 form data, so a space becomes '+'; keys are
						// appended without encoding.
						paramsStr.append(key + "="
								+ URLEncoder.encode(value, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						paramsStr.append(key + "=" + value);
					}catch (Exception e){

					}
				}
			}
			url = paramsStr.toString();
			Logger.debugWithTag("http", url);
		}

		// A null JSON body makes this a GET; the two listeners adapt Volley's callbacks to the
		// caller's JsonResultListener.
		JsonObjectRequest request = new JsonObjectRequest(
				url,
				null,
				new JsonSuccessListener(this, callback),
				new JsonErrorListener(this, callback));

		requestQueue.add(request);
	}

	public interface JsonResultCallback {
		public void onSuccess(JSONObject json);

		public void onFailure();
	}

	/**
	 * get NON-JSON
	 */
	public void getString(String url, Map<String, String> params,
			StringResultCallback callback) {
		// Passes null headers, which HeaderRequest turns into an empty map.
		getStringWithHeaders(url, params, null, callback);
	}

	public void getStringWithHeaders(String url, final Map<String, String> params,
			Map<String, String> headers, StringResultCallback callback) {

		if (callback == null) {
			return;
		}

		// Builds the URL the same way as getJson: non-empty values are UTF-8 encoded and joined
		// onto the existing query with '&'.
		if (params != null && params.size() > 0) {
			StringBuilder paramsStr = new StringBuilder(url + "&");
			List<String> paramsKeys = new ArrayList<String>(params.keySet());
			for (int i = 0; i < paramsKeys.size(); i++) {
				String key = paramsKeys.get(i);
				String value = params.get(key);
				if (!TextUtils.isEmpty(value)) {
					if (i > 0) {
						paramsStr.append("&");
					}
					try {
						paramsStr.append(key + "="
								+ URLEncoder.encode(value, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						paramsStr.append(key + "=" + value);
					}catch (Exception e){

					}
				}
			}
			url = paramsStr.toString();
			Logger.debugWithTag("http", url);
		}

		// method 0 = GET
		HeaderRequest request = new HeaderRequest(
				this,
				0,
				url,
				new StringSuccessListener(this, callback),
				new StringErrorListener(this,callback),
				params,
				headers);

		// params also go to HeaderRequest, but Volley reads getParams only for methods with a
		// body, so for this GET they travel only in the URL.
		requestQueue.add(request);
	}

	public interface StringResultCallback {
		public void onSuccess(String result);

		public void onFailure();
	}

	/**
	 * post json data
	 */

	public void postJson(String url, final Map<String, String> params,
			final JsonResultListener callback) {
		if (callback == null) {
			return;
		}
		// method 1 = POST
		PostRequest request = new PostRequest(this, 1, url, new StringToJsonListener(this, callback),
				new JsonErrorLogListener(this,callback), params);

		// The reply is read as text and turned into a JSONObject by StringToJsonListener; text
		// that will not parse, or any Volley error, ends in onFailure, and JsonErrorLogListener
		// logs the Volley errors.
		requestQueue.add(request);
	}

	public interface JsonResultListener {
		public void onSuccess(JSONObject result);

		public void onFailure();
	}
	
	/**
	 * Holds the callback of the latest uploadImages call for UploadHandler to use; starting
	 * another upload before the first finishes overwrites it.
	 */
	BusinessCallback uploadCallback;
	/**
	 * Runs synchronously: connecting, writing and reading all happen on the calling thread, so it
	 * must not run on the Android main thread, where network I/O throws
	 * NetworkOnMainThreadException.
	 */
	public void uploadImages(String url, Map<String, String> params,
			List<Map<String, File>> fileList, BusinessCallback callback)
			throws Exception {
		
		uploadCallback = callback;
		
		// A random UUID serves as the multipart boundary, so it is unlikely to appear inside the
		// file bytes.
		String BOUNDARY = UUID.randomUUID().toString();
		String PREFIX = "--", LINEND = "\r\n";
		// 内容类型
		String MULTIPART_FROM_DATA = "multipart/form-data";
		String CHARSET = "UTF-8";

		HttpURLConnection conn = null;

		try {
			URL uri = new URL(url);
			conn = (HttpURLConnection) uri.openConnection();
			// Only a 30-second read timeout is set; the connect timeout keeps the platform
			// default.
			conn.setReadTimeout(30000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");

			// 以下设置HTTP头，模拟HTML表单
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA
					+ ";boundary=" + BOUNDARY);

			// 首先组拼文本类型的参数
			StringBuilder sb = new StringBuilder();
			if (params != null) {
				// Each text parameter becomes its own part: a boundary line, disposition, type and
				// encoding headers, a blank line, then the raw value.
				for (Map.Entry<String, String> entry : params.entrySet()) {
					sb.append(PREFIX);
					sb.append(BOUNDARY);
					sb.append(LINEND);
					sb.append("Content-Disposition: form-data; name=\""
							+ entry.getKey() + "\"" + LINEND);
					sb.append("Content-Type: text/plain; charset=" + CHARSET
							+ LINEND);
					sb.append("Content-Transfer-Encoding: 8bit" + LINEND);
					sb.append(LINEND);
					sb.append(entry.getValue());
					sb.append(LINEND);
				}
			}

			DataOutputStream outStream = new DataOutputStream(
					conn.getOutputStream());
			outStream.write(sb.toString().getBytes());

			if (fileList != null) {
				for (int i = 0; i < fileList.size(); i++) {
					Map<String, File> files = fileList.get(i);

					for (Map.Entry<String, File> entry : files.entrySet()) {
						StringBuilder sb1 = new StringBuilder();

						sb1.append(PREFIX);
						sb1.append(BOUNDARY);
						sb1.append(LINEND);
						// Every file part uses the field name userupfile and the filename imgFile,
						// whatever the map key or real file name, so the parts differ only by
						// order.
						sb1.append("Content-Disposition: form-data; "
								+ "name=\"userupfile\"; " + "filename=\""
								+ "imgFile" + "\"" + LINEND);

						sb1.append("Content-Type: application/octet-stream; charset="
								+ CHARSET + LINEND);
						sb1.append(LINEND);
						outStream.write(sb1.toString().getBytes());

						// Each image is first compressed to a cache file, and those compressed
						// bytes, not the original file, are streamed in 1 KB chunks.
						File tempFile = ImageCompressor.compressImageToCache(entry.getValue().getAbsolutePath());
						InputStream is = new FileInputStream(tempFile);
						try {
							byte[] buffer = new byte[1024];
							int len = 0;
							while ((len = is.read(buffer)) != -1) {
								outStream.write(buffer, 0, len);
							}
						} finally {
							// Closing in finally releases the file even when a write to the
							// connection fails.
							is.close();
						}
						// The CRLF ends this part before the next boundary or the closing marker.
						outStream.write(LINEND.getBytes());
					}
				}
			}

			// 请求结束标志
			byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINEND).getBytes();
			outStream.write(end_data);
			outStream.flush();
			outStream.close();

			// 得到响应流
			InputStream inputStream = null;
			StringBuilder resultMsg = new StringBuilder();
			// Only status 200 counts as success. The body is decoded as UTF-8 one char at a time,
			// parsed into UploadImageResponse and posted to the handler with error "0", so
			// uploadCallback.onSuccess runs on the handler's thread.
			if (conn.getResponseCode() == 200) {
				inputStream = conn.getInputStream();
				InputStreamReader reader = new InputStreamReader(inputStream, CHARSET);
				int ch;
				while ((ch = reader.read()) != -1) {
					resultMsg.append((char) ch);
				}
				
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("error", "0");
				UploadImageResponse model = JsonParser.parseModel(resultMsg.toString(), UploadImageResponse.class);
				data.putSerializable("data", model);
				msg.setData(data);
				handler.sendMessage(msg);
				
				inputStream.close();
			} else {
				// getErrorStream returns null when the server sent no error body, hence the check;
				// the error text is read byte by byte and used only for the log.
				inputStream = conn.getErrorStream();
				int ch;
				if (inputStream != null) {
					while ((ch = inputStream.read()) != -1) {
						resultMsg.append((char) ch);
					}
				}
				Logger.errorWithTag("upload error", ""+resultMsg.toString());
				
				Message msg = new Message();
				Bundle data = new Bundle();
				// error "1" makes UploadHandler call uploadCallback.onFailure on the handler's
				// thread.
				data.putString("error", "1");
				msg.setData(data);
				handler.sendMessage(msg);
				
				callback.onFailure();
			}

		} finally {
			// disconnect runs even when an exception escapes; with no catch here, that exception
			// reaches the caller of uploadImages.
			if (conn != null)
				conn.disconnect();
		}

	}

}
