/*
 * Runs one HTTP request on AsyncTask's background thread and hands the outcome to a
 * TaskHttpUrlCallback on the main thread. The Map constructor sets type 2 so the map is sent as
 * Gson JSON, and the String constructor sets type 3 so the string is sent unchanged.
 * doInBackground calls getDataUrlConnection, which writes the body, reads the reply and sets
 * state; it then calls close, and onPostExecute reads state to pick Success or fail. md5 is a
 * separate static helper that the request path does not call.
 */
package com.torromex.okrt.android.https;

import android.os.AsyncTask;

import com.torromex.okrt.android.application.MyApplication;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class TaskCon extends AsyncTask<Object, Integer, String> {
    public static final String POST = "POST";
    public static final String UPDATE = "PUT";//修改
    public static final String GET = "GET";
    private static final String TYPE_JSON = "json";
    private static final String TYPE_STRING = "string";
    private static final String TYPE_FORM = "form";
    public TaskHttpUrlCallback callback;
    /**
     * Chooses the body in doInBackground: 2 (Map constructor) sends map as JSON, and any other
     * value sends str; the default 3 matches the String constructor.
     */
    public int type = 3;
    /**
     * Written by getDataUrlConnection on each of its return paths and read in onPostExecute; it
     * ends true only after an HTTP 200 reply has been read.
     */
    public boolean state = true;
    Gson gson = new Gson();
    private String uri;
    /**
     * Passed to setRequestMethod; both constructors overwrite this default with the caller's
     * value.
     */
    private String mode = POST;
    private Map<String, String> map;
    private String str;
    private Object object;
    private String encrypt = "";
    private String token;
    private PrintWriter printWriter = null;
    private BufferedReader bufferedReader = null;
    /**
     * Reply lines are appended without separators, so a body "a\nb" comes back as "ab".
     */
    private StringBuffer responseResult = new StringBuffer();
    private HttpURLConnection httpURLConnection = null;


    public TaskCon(String token, String mode, String uri, Map<String, String> map, TaskHttpUrlCallback callBack) {
        type = 2;
        this.token = token;
        this.uri = uri;
        this.mode = mode;
        this.map = map;
        callback = callBack;
    }

    public TaskCon(String token, String mode, String uri, String str, TaskHttpUrlCallback callBack) {
        type = 3;
        this.token = token;
        this.uri = uri;
        this.mode = mode;
        this.str = str;
        callback = callBack;
    }

    @Override
    protected String doInBackground(Object... objects) {
        // close() runs on every normal return path because getDataUrlConnection catches Exception
        // itself.
        String str = type == 2 ? getDataUrlConnection(uri, map, TYPE_JSON) : getDataUrlConnection(uri, this.str, TYPE_STRING);
        close();
        return str;
    }

    @Override
    protected void onPostExecute(String s) {
        // state is set by getDataUrlConnection before it returns, so s is the response body when
        // true and an error message when false.
        if (state) {
            callback.Success(s);
        } else {
            callback.fail(s);
        }
        super.onPostExecute(s);
    }

    /**
     * With TYPE_JSON the body is Gson's JSON of object. With TYPE_STRING the body is object as
     * given. Otherwise object must be a HashMap of
     * strings, sent as key=value pairs. For example, {a=1, b=2} becomes "a=1&b=2", in HashMap
     * iteration order and without URL encoding.
     */
    private String getDataUrlConnection(String apiUrl, Object object, String type) {
        String str = "";

        // Kept for string and form bodies; the JSON branch replaces it with a value that has no
        // charset parameter.
        String contentType = "application/json;charset=UTF-8";
        if (TYPE_JSON.equals(type)) {
            str = gson.toJson(object);
            contentType = "application/json";
        } else if (TYPE_STRING.equals(type)) {
            str = (String) object;
        } else {
            Map map = (HashMap) object;

            // form body: key=value pairs joined by '&'
            String mapstr = "";
            for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> item = it.next();
                mapstr = mapstr + item.getKey() + "=" + item.getValue() + "&";
            }
            str = mapstr.substring(0, mapstr.length() - 1);
        }

        // Sent as the reqTime header: the current epoch milliseconds as a decimal string, read
        // once before connecting.
        String nowTime = String.valueOf(System.currentTimeMillis());
        try {
            URL url = new URL(apiUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod(mode);
            httpURLConnection.setRequestProperty("User-Agent", MyApplication.getInstance().getDeviceStr());
            httpURLConnection.setRequestProperty("Authorization", token);
            httpURLConnection.setRequestProperty("reqTime", nowTime);
            httpURLConnection.setRequestProperty("Content-Type", contentType);
            // Timeouts are in milliseconds: 5 s to read and 10 s to connect. Exceeding either
            // throws SocketTimeoutException, which the last catch turns into the timeout message.
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);

            httpURLConnection.setConnectTimeout(10 * 1000);

            // PrintWriter encodes the body with the default charset, and flush pushes the buffered
            // text before the status is read.
            printWriter = new PrintWriter(httpURLConnection.getOutputStream());
            printWriter.write(str.toString());
            printWriter.flush();

            // Blocks until the status line arrives. Only 200 counts as success, so 201 or 204 also
            // go to fail with the code appended.
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    responseResult.append(line);
                }
                state = true;
                return responseResult.toString();
            } else {
                state = false;
                // A fixed message followed by the numeric status, so a 404 reply yields a message
                // ending in "404".
                return "\u7f51\u7edc\u9519\u8befcode\uff1a" + responseCode;
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
            state = false;
            return "\u8bf7\u6c42\u5931\u8d25";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            state = false;
            return "\u5730\u5740\u6216\u53c2\u6570\u9519\u8bef";
        } catch (Exception e) {
            state = false;
            // Both timeout types give the same timeout message; every other exception gets the
            // generic failure message.
            if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                e.printStackTrace();
                return "\u8bf7\u6c42\u8d85\u65f6";
            }
            e.printStackTrace();
            return "\u8bf7\u6c42\u5931\u8d25";
        }
    }

    /**
     * onPostExecute calls one of these on the main thread, passing either the reply body or an
     * error message.
     */
    public interface TaskHttpUrlCallback {
        public void Success(String str);

        public void fail(String str);
    }

    /**
     * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters. Each byte
     * is masked with 0xFF to the range 0..255, and values under 16 get a leading zero: byte 0x0A
     * gives "0a" and byte -1 gives "ff". Missing algorithm or charset support is rethrown
     * unchecked.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Disconnects first, then closes the writer and reader; an IOException from closing is
     * ignored, and the fields stay set afterwards.
     */
    private void close() {
        try {
            if (httpURLConnection != null)
                httpURLConnection.disconnect();
            if (printWriter != null)
                printWriter.close();
            if (bufferedReader != null)
                bufferedReader.close();
        } catch (IOException e) {

        }
    }
}
