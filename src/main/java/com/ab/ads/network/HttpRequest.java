/*
 * Sends HTTP GET or POST requests off the calling thread and reports the outcome through a
 * Callback. send normalises headers and params, optionally fills an entity with the request
 * details and a freshly encrypted signature parameter, and then hands off to execute on
 * AdExecutor. execute builds the URL or body, reads the whole response, and either delivers text,
 * writes a file, or maps the failure to an error code. When an entity is given, failures are
 * re-sent through retry, which waits 3000 ms on a Handler and calls send again with the same maps
 * and entity.
 */
package com.ab.ads.network;

import android.os.Handler;

import com.StringHelper;
import com.ab.ads.util.AdExecutor;
import com.ab.ads.util.CipherUtil;
import com.ab.ads.util.DeviceInfo2;
import com.adbright.commonlib.utils.LogUtil;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpRequest {

	/**
	 * Callers pass one of these two constants as requestMethod. execute compares them with equals,
	 * so any other value takes the non-GET path.
	 */
	public static String GET_METHOD = StringHelper.decode(new byte[]{}, "");
	public static String POST_METHOD = StringHelper.decode(new byte[]{}, "");
	/**
	 * Created without a Looper, so it binds to the looper of the thread that first loads this
	 * class. Retries run on that thread before send moves the work back to AdExecutor.
	 */
	private static Handler handler = new Handler();

	public static void send(final int requestCode, final String requestMethod, final int timeout, final boolean isContentFile, final String fileSavePath,
							final String fileName, final String url, HashMap<String, String> headers,
							HashMap<String, Object> params, final Callback callback, final Object payload, final com.ab.ads.entity.HttpRequest httpRequest) {

		// If params is non-null, params_ is the caller's own map, so the signature entry written
		// below also changes the caller's map.
		final HashMap<String, String> headers_ = headers == null ? new HashMap<String, String>() : headers;
		final HashMap<String, Object> params_ = params == null ? new HashMap<String, Object>() : params;

		if (httpRequest != null) {
			httpRequest.setRequestCode(requestCode);
			httpRequest.setRequestMethod(requestMethod);
			httpRequest.setTimeout(timeout);
			httpRequest.setKeepAlive(isContentFile);
			httpRequest.setFilePath(fileSavePath);
			httpRequest.setFileName(fileName);
			httpRequest.setContentType(url);
			httpRequest.setHeaders(headers_);
			httpRequest.setCallback(callback);
			httpRequest.setPayload(payload);
			// The signature text joins two existing params, the current time in milliseconds and a
			// random device code. Because of the time and the random code, each call, retries
			// included, produces a different signature.
			String sign_original = params_.get(StringHelper.decode(new byte[]{}, ""))
					+ StringHelper.decode(new byte[]{}, "")
					+ params_.get(StringHelper.decode(new byte[]{}, ""))
					+ StringHelper.decode(new byte[]{}, "") + System.currentTimeMillis()
					+ StringHelper.decode(new byte[]{}, "") + DeviceInfo2.generateRandomCode();

			try {
				// The old signature entry is removed before the new encrypted and URL-encoded one
				// is added. If encoding fails, only the stack trace is printed, and the request
				// still goes out with the entry removed.
				params_.remove(StringHelper.decode(new byte[]{}, ""));
				params_.put(StringHelper.decode(new byte[]{}, ""), URLEncoder.encode(CipherUtil.encrypt(sign_original, CipherUtil.getIvString()), StringHelper.decode(new byte[]{}, "")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			httpRequest.setParams(params_);
		}

		// The network work runs on AdExecutor, so send returns at once and callbacks arrive on
		// that executor's thread.
		AdExecutor.execute(new Runnable() {
			@Override
			public void run() {
				HttpRequest.execute(requestCode, requestMethod, timeout, isContentFile, fileSavePath, fileName, url, headers_, params_, callback, payload, httpRequest);
			}
		});
	}

	/**
	 * Runs synchronously on the caller's thread. The error codes are the HTTP status for non-200
	 * responses, 1 for a bad URL, 2 for a timeout, 3 for other I/O failures and 4 for anything
	 * else.
	 */
	public static void execute(int requestCode, String requestMethod, int timeout, boolean isContentFile, String fileSavePath,
									   String fileName, String url, HashMap<String, String> headers,
									   HashMap<String, Object> params, Callback callback, Object payload, final com.ab.ads.entity.HttpRequest httpRequest) {
		HttpURLConnection connection = null;
		URL requestUrl = null;
		try {
			if (requestMethod.equals(GET_METHOD)) {
				StringBuilder sb = new StringBuilder();
				sb.append(url);
				if (params != null) {
					boolean isfirst = true;
					Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<String, Object> param = iterator.next();
						// On GET, params with null values are left out of the query. The first
						// kept entry uses a different separator from the ones after it.
						if (param.getValue() != null) {
							if (isfirst) {
								sb.append(StringHelper.decode(new byte[]{}, ""));
								sb.append(param.getKey());
								sb.append(StringHelper.decode(new byte[]{}, ""));
								// Values are cast to String, so a non-String param value throws
								// ClassCastException and is reported as error code 4.
								sb.append(URLEncoder.encode((String)param.getValue(), StringHelper.decode(new byte[]{}, "")));

								isfirst = false;
							} else {
								sb.append(StringHelper.decode(new byte[]{}, ""));
								sb.append(param.getKey());
								sb.append(StringHelper.decode(new byte[]{}, ""));
								sb.append(URLEncoder.encode((String)param.getValue(), StringHelper.decode(new byte[]{}, "")));
							}
						}

					}
				}
				requestUrl = new URL(sb.toString());

			} else {
				requestUrl = new URL(url);
			}

			connection = (HttpURLConnection) requestUrl.openConnection();
			// The same value, in milliseconds, limits both connecting and each read.
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);

			if (headers != null) { // 获取头
				for (Map.Entry<String, String> param : headers.entrySet()) {
					connection.addRequestProperty(param.getKey(), param.getValue());
				}
			}

			if (requestMethod.equals(GET_METHOD)) {
				connection.setRequestMethod(StringHelper.decode(new byte[]{}, ""));

			} else {
				connection.setRequestMethod(StringHelper.decode(new byte[]{}, ""));
				connection.setDoInput(true);
				connection.setDoOutput(true);

				StringBuilder sb = new StringBuilder();
				// request codes 112 and 123 post their params as a JSON body
				if (requestCode != 112 && requestCode != 123) {
					if (params != null) {
						boolean isfirst = true;
						Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry<String, Object> param = iterator.next();
							// On the form-body path, null values are not skipped: the key is
							// written with an empty value.
							if (isfirst) {
								sb.append(param.getKey());
								sb.append(StringHelper.decode(new byte[]{}, ""));
								sb.append(param.getValue() == null ? "" : URLEncoder.encode((String)param.getValue(), StringHelper.decode(new byte[]{}, "")));

								isfirst = false;

							} else {
								sb.append(StringHelper.decode(new byte[]{}, ""));
								sb.append(param.getKey());
								sb.append(StringHelper.decode(new byte[]{}, ""));
								sb.append(param.getValue() == null ? "" : URLEncoder.encode((String)param.getValue(), StringHelper.decode(new byte[]{}, "")));
							}

						}
					}
					// The body is written with the platform default charset, after the caller's
					// headers have already been added.
					OutputStream os = connection.getOutputStream();
					BufferedOutputStream out = new BufferedOutputStream(os);
					out.write(sb.toString().getBytes());
					out.flush();
					out.close();
					os.close();
				} else {

					// postData
					String content = new Gson().toJson(params);
					LogUtil.log(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, "") + content, true);

					// setRequestProperty replaces any caller header of the same name that was
					// added earlier with addRequestProperty.
					connection.setRequestProperty(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
					connection.setRequestProperty(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
					connection.setRequestProperty(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
					connection.setRequestProperty(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));

					OutputStream os = connection.getOutputStream();
					os.write(content.getBytes());
					os.flush();
					os.close();
				}
			}

			// Only status 200 counts as success. Any other status, including other 2xx codes, goes
			// to the error branch.
			if (connection.getResponseCode() == 200) {
				if (httpRequest != null)
					LogUtil.info(StringHelper.decode(new byte[]{}, "") + httpRequest.getMaxRetry(), true);

				InputStream in = connection.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(in);

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// The whole body is buffered in memory in 1024-byte chunks before the callback
				// runs. For example, a 2500-byte body takes three reads: 1024, 1024 and 452 bytes.
				byte[] tempArray = new byte[1024];
				int temp = 0;
				while ((temp = bis.read(tempArray)) != -1) {
					baos.write(tempArray, 0, temp);
				}
				bis.close();
				in.close();

				byte[] content = baos.toByteArray();
				if (callback != null) {
					if (httpRequest == null) {
						// The text is decoded with the platform default charset. In file mode, the
						// callback gets an empty string and true once the file has been written.
						if (!isContentFile) {
							callback.onSuccess(requestCode, payload, new String(content), false);
						} else {
							saveFile(fileSavePath, fileName, content);
							callback.onSuccess(requestCode, payload, "", true);
						}

					} else {
						// With an entity, onSuccess fires only when its max retry count is zero.
						// For any other count, the success callback is not called.
						if (httpRequest.getMaxRetry() == 0) {
							if (!isContentFile) {
								callback.onSuccess(requestCode, payload, new String(content), false);
							} else {
								saveFile(fileSavePath, fileName, content);
								callback.onSuccess(requestCode, payload, "", true);
							}
						}
					}
				}
			} else {

				// The status code is read again for each log and callback call. HttpURLConnection
				// keeps the status after the first read.
				LogUtil.error(requestUrl + StringHelper.decode(new byte[]{}, "") + connection.getResponseCode(), false);
				LogUtil.error(StringHelper.decode(new byte[]{}, "") + connection.getResponseMessage(), false);
				if (httpRequest == null) {
					if (callback != null) {
						callback.onError(requestCode, payload, connection.getResponseCode(), new Exception("" + connection.getResponseMessage()));
					}
				} else {
					// Both conditions are checked one after the other, so at most one of retry or
					// onError runs for a given max retry count.
					if (httpRequest.getMaxRetry() > 0)
						retry(requestCode, requestMethod, timeout, isContentFile, fileSavePath, fileName, url, headers, params, callback, payload, httpRequest);
					if (httpRequest.getMaxRetry() == 0 && callback != null) {
						callback.onError(requestCode, payload, connection.getResponseCode(), new Exception("" + connection.getResponseMessage()));
					}
				}
			}
		} catch (final Exception e) {
			if (httpRequest == null) {
				if (callback != null) {
					// The order of these checks matters. MalformedURLException and
					// SocketTimeoutException are both IOExceptions, so checking IOException first
					// would report them as code 3.
					if (e instanceof MalformedURLException) { // url格式错误
						callback.onError(requestCode, payload, 1, e);

					} else if (e instanceof SocketTimeoutException) {
						callback.onError(requestCode, payload, 2, e);

					} else if (e instanceof IOException) {
						callback.onError(requestCode, payload, 3, e);

					} else {
						callback.onError(requestCode, payload, 4, e);
					}
				}
			} else {
				// Same policy as for non-200 responses: a positive max retry count schedules a
				// retry, and a count of zero reports the mapped error code.
				if (httpRequest.getMaxRetry() > 0)
					retry(requestCode, requestMethod, timeout, isContentFile, fileSavePath, fileName, url, headers, params, callback, payload, httpRequest);
				if (httpRequest.getMaxRetry() == 0 && callback != null) {
					LogUtil.info(StringHelper.decode(new byte[]{}, ""), true);
					if (e instanceof MalformedURLException) { // url格式错误
						callback.onError(requestCode, payload, 1, e);

					} else if (e instanceof SocketTimeoutException) {
						callback.onError(requestCode, payload, 2, e);

					} else if (e instanceof IOException) {
						callback.onError(requestCode, payload, 3, e);

					} else {
						callback.onError(requestCode, payload, 4, e);
					}
				}
			}
		} finally {
			// Runs on every path, including after a callback throws, so the connection is always
			// released.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * The delay is 3000 ms. The same params map and entity are reused, so the fixed entry added
	 * here stays in the caller's map.
	 */
	private static void retry(final int requestCode, final String requestMethod, final int timeout, final boolean isContentFile, final String fileSavePath,
							 final String fileName, final String url, final HashMap<String, String> headers,
							 final HashMap<String, Object> params, final Callback callback, final Object payload, final com.ab.ads.entity.HttpRequest httpRequest) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LogUtil.info(StringHelper.decode(new byte[]{}, "") + url, true);
				// send then rebuilds the signature, so each retry goes out with a new time and
				// random code.
				params.put(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
				HttpRequest.send(requestCode, requestMethod, timeout, isContentFile, fileSavePath,
						fileName, url, headers, params, callback, payload, httpRequest);
			}
		}, 3000L);
	}

	/**
	 * Failures here propagate to execute's catch block, which reports them as error code 3 (or 4
	 * for a non-I/O exception).
	 */
	private static void saveFile(String fileSavePath, String fileName, byte[] content) throws IOException {
		File dir = new File(fileSavePath);
		if (!dir.exists()) {
			// mkdir creates only the last directory level and its result is ignored. If a parent
			// is missing, the FileOutputStream below fails.
			dir.mkdir();
		}
		// An existing file with this name is overwritten from the start.
		File file = new File(dir + File.separator + fileName);
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(content);
		fos.close();
	}
}
