/*
 * Sends form-encoded POST requests to a fixed set of server endpoints and returns the replies.
 * Each public query method builds its parameters, or passes none, and calls one of the two private
 * senders with one of the static URLs. The query methods that return an ObjectNode call
 * sendPOSTRequest, which parses every response line as JSON. getAppointMent calls
 * sendPOSTRequest2, which returns the raw response text. Both senders block the calling thread,
 * with ten-second connect and read timeouts.
 */
package com.school.cjktAndroid.util;

import android.util.Log;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PostService {
	public static final int SUBJECT_LIST = 0;
	public static final int APPMENT_LIST = 1;

	/**
	 * Shared node factory; each sendPOSTRequest call takes its initial empty result node from it.
	 */
	private static JsonNodeFactory factory = new JsonNodeFactory(false);

	public static final int REQUEST_CODE = 100;
	public static final int RESULT_CODE = 101;
	/**
	 * All endpoints share one host:port prefix, which the static initializer below may rewrite;
	 * the fields are public and non-final, so other code can also reassign them.
	 */
	public static String subjectURL = "http://203.0.113.10:8080/PostMethodServer/subjectsQuery";
	public static String sectionsURL = "http://203.0.113.10:8080/PostMethodServer/sectionsQuery";
	public static String knowsURL = "http://203.0.113.10:8080/PostMethodServer/knowsQuery";
	public static String questionURL = "http://203.0.113.10:8080/PostMethodServer/questionsQuery";
	public static String teacherURL = "http://203.0.113.10:8080/PostMethodServer/teacherQuery";
	public static String teacherconferenURL = "http://203.0.113.10:8080/PostMethodServer/teacherConferenceQuery";
	public static String dateconferenURL = "http://203.0.113.10:8080/PostMethodServer/dateConference";
	public static String loginURL = "http://203.0.113.10:8080/PostMethodServer/login";
	public static String registerURL = "http://203.0.113.10:8080/PostMethodServer/register";
	public static String shareURL = "http://203.0.113.10:8080/PostMethodServer/evaluate";
	public static String getuserURL = "http://203.0.113.10:8080/PostMethodServer/getUser";
	public static String updateURL = "http://203.0.113.10:8080/PostMethodServer/update";

	// 系统属性cjkt.server（host:port）给出时，用它替换各地址中的服务器
	static {
		// String.replace swaps every occurrence, so a value such as "myhost:9000" changes only the
		// server part of each URL and keeps the scheme and path; without the property, the
		// defaults stay.
		String server = System.getProperty("cjkt.server");
		if (server != null) {
			String old = "203.0.113.10:8080";
			subjectURL = subjectURL.replace(old, server);
			sectionsURL = sectionsURL.replace(old, server);
			knowsURL = knowsURL.replace(old, server);
			questionURL = questionURL.replace(old, server);
			teacherURL = teacherURL.replace(old, server);
			teacherconferenURL = teacherconferenURL.replace(old, server);
			dateconferenURL = dateconferenURL.replace(old, server);
			loginURL = loginURL.replace(old, server);
			registerURL = registerURL.replace(old, server);
			shareURL = shareURL.replace(old, server);
			getuserURL = getuserURL.replace(old, server);
			updateURL = updateURL.replace(old, server);
		}
	}

	/**
	 * Sends all five values as decimal strings; for example, pagesize 10 and pagenum 2 become
	 * pagesize=10 and pagenum=2 in the body, in HashMap iteration order rather than insertion
	 * order.
	 */
	public static ObjectNode getQuestionPost(int knowsid, int sectionid, int subjectid, int pagesize, int pagenum)
			throws Exception {

		Map<String, String> params = new HashMap<>();

		params.put("knowsid", String.valueOf(knowsid));
		params.put("sectionid", String.valueOf(sectionid));
		params.put("subjectid", String.valueOf(subjectid));
		params.put("pagesize", pagesize + "");
		params.put("pagenum", pagenum + "");

		return sendPOSTRequest(questionURL, params, "UTF-8");
	}

	/**
	 * Passing null params sends an empty body with Content-Length 0.
	 */
	public static ObjectNode getSubject() throws Exception {
		return sendPOSTRequest(subjectURL, null, "UTF-8");
	}

	public static ObjectNode getSection(int subjectid) throws Exception {
		Map<String, String> params = new HashMap<>();

		params.put("subjectid", String.valueOf(subjectid));
		return sendPOSTRequest(sectionsURL, params, "UTF-8");
	}

	public static ObjectNode getTeacher() throws Exception {
		return sendPOSTRequest(teacherURL, null, "UTF-8");
	}

	public static ObjectNode getTeacherDetail(int teacherid) throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("teacherid", String.valueOf(teacherid));
		return sendPOSTRequest(teacherconferenURL, params, "UTF-8");
	}

	/**
	 * Unlike the other query methods, returns the raw text of the response; that text is an empty
	 * string rather than null when the status is not 200 or reading the reply throws.
	 */
	public static String getAppointMent(int confid, int userid) throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("confid", String.valueOf(confid));
		params.put("userid", String.valueOf(userid));
		return sendPOSTRequest2(dateconferenURL, params, "UTF-8");
	}

	public static ObjectNode getKnows(int sectionid) throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("knowsid", String.valueOf(sectionid));
		return sendPOSTRequest(knowsURL, params, "UTF-8");
	}

	/*
	 * 利用HttpURLConnection发送POST请求，参数以application/x-www-form-urlencoded格式放在请求体中，
	 * 返回的每一行按JSON解析；数组放入"arrayList"字段，对象直接作为结果。响应码不是200时返回null。
	 */
	private static ObjectNode sendPOSTRequest(String path, Map<String, String> params, String encoding)
			throws Exception {
		/*
		 * Map->string,得到请求的资源的参数。 要发送的数据需要放到一个map中，然后需要从map中将该数据转化成一个字符串，然后利用该字符串构建一个输出流，
		 * 就可以发送post请求了。 送出的数据可能会有中文，需要用URLEncoder来编码。
		 */

		ObjectNode resObjectNode = factory.objectNode();

		// Only values are URL-encoded, and keys are appended as is; for subjectid=3 and
		// pagesize=10 the loop yields "subjectid=3&pagesize=10&".
		StringBuilder sb = new StringBuilder();
		if (params != null && !params.isEmpty()) {

			for (Map.Entry<String, String> entry : params.entrySet()) {

				sb.append(entry.getKey()).append("=");
				sb.append(URLEncoder.encode(entry.getValue(), encoding));
				sb.append("&");
			}

			// Runs only after at least one pair was appended, so a trailing '&' is always there to
			// remove.
			sb.deleteCharAt(sb.length() - 1);
		}

		/*
		 * 拼接完string值之后，将string转化为字节数组
		 */
		byte[] data = sb.toString().getBytes();

		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setReadTimeout(10000);
		conn.setConnectTimeout(10000);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);

		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// URL-encoded text is plain ASCII, so the byte length equals the character length of the
		// body.
		conn.setRequestProperty("Content-Length", data.length + "");
		// The body must be written and closed before getResponseCode, which completes the request
		// and waits for the reply.
		OutputStream outStream = conn.getOutputStream();
		outStream.write(data);
		outStream.flush();
		outStream.close();

		// Any status other than 200 makes this method return null, so callers of the ObjectNode
		// methods have to check for it.
		if (conn.getResponseCode() == 200) {

			// 读完或解析出错时都关闭reader
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), encoding))) {
				String str = "";

				// Each line is parsed as its own JSON document. An array line is stored under
				// "arrayList" in the current result, while an object line replaces the result
				// entirely. One array line therefore gives {"arrayList":[...]}, and an object line
				// after it discards that array.
				while ((str = reader.readLine()) != null) {
					ObjectMapper mapper = new ObjectMapper();
					JsonFactory f = mapper.getJsonFactory();
					JsonParser jp = f.createJsonParser(str);
					TreeNode treeNode = mapper.readTree(jp);
					if (treeNode.isArray()) {
						resObjectNode.put("arrayList", (ArrayNode) (treeNode));
					} else {
						resObjectNode = (ObjectNode) treeNode;
					}
					System.out.println(resObjectNode);
					System.out.println(str);

				}
			}

			// A 200 reply with no lines returns the empty ObjectNode created at the start.
			return resObjectNode;
		}
		return null;
	}

	/**
	 * Builds and sends the request the same way as sendPOSTRequest, but collects the reply as text
	 * instead of parsing it.
	 */
	private static String sendPOSTRequest2(String path, Map<String, String> params, String encoding) throws Exception {
		/*
		 * Map->string,得到请求的资源的参数。 要发送的数据需要放到一个map中，然后需要从map中将该数据转化成一个字符串，然后利用该字符串构建一个输出流，
		 * 就可以发送post请求了。 送出的数据可能会有中文，需要用URLEncoder来编码。
		 */

		ObjectNode resObjectNode = factory.objectNode();

		StringBuilder sb = new StringBuilder();
		if (params != null && !params.isEmpty()) {

			for (Map.Entry<String, String> entry : params.entrySet()) {

				sb.append(entry.getKey()).append("=");
				sb.append(URLEncoder.encode(entry.getValue(), encoding));
				sb.append("&");
			}

			sb.deleteCharAt(sb.length() - 1);
		}

		/*
		 * 拼接完string值之后，将string转化为字节数组
		 */
		byte[] data = sb.toString().getBytes();

		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setReadTimeout(10000);
		conn.setConnectTimeout(10000);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);

		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		conn.setRequestProperty("Content-Length", data.length + "");
		OutputStream outStream = conn.getOutputStream();
		outStream.write(data);
		outStream.flush();
		outStream.close();

		// Starts empty so that a non-200 status or a read error still returns "" rather than null.
		String resStr = "";
		// This first getResponseCode call sits outside the try, so network failures here propagate
		// to the caller instead of being caught below.
		Log.e("conn.getResponseCode()", conn.getResponseCode() + "");
		try {
			if (conn.getResponseCode() == 200) {

				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), encoding));
				String str = "";

				while ((str = reader.readLine()) != null) {

					// readLine strips line breaks, so a multi-line reply is joined into one
					// unbroken string.
					resStr += str;

					System.out.println(resObjectNode);
					System.out.println(str);

				}

				reader.close();

				return resStr;
			}else{
				Log.e("null", "null");
			}
		} catch (Exception e) {
			// Errors while reading are only printed, and whatever text was collected before the
			// failure is returned.
			e.printStackTrace();
		}
		return resStr;
	}

}
