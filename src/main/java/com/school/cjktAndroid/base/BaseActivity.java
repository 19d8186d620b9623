/*
 * Base screen that subclasses extend to share a private preferences file, one Volley request
 * queue, an optional back-swipe gesture and click handlers for scanning, navigation and dialogs.
 * onCreate sets up the gesture detector, the preferences and the queue, so every other member
 * assumes it has already run, and onDestroy stops the queue. getJsonArray is the network entry
 * point: it turns params into a query string, queues one of two requests chosen by type and
 * reports back through the JsonObjectLister callback. A scan started by qrcode comes back through
 * onActivityResult, which opens the video screen with the scanned text as its url.
 */
package com.school.cjktAndroid.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.school.cjktAndroid.activity.DialogClass;
import com.school.cjktAndroid.activity.MainActivity;
import com.school.cjktAndroid.activity.MySpaceActivity;
import com.school.cjktAndroid.activity.VlcVideoActivity;
import com.school.cjktAndroid.util.JsonArrayRequest;
import com.school.cjktAndroid.util.JsonObjectLister;
import com.zxing.activity.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;

public class BaseActivity extends Activity {
    /**
     * Built once in initGestureDetector and consulted only while mNeedBackGesture is true.
     */
    GestureDetector mGestureDetector;
    /**
     * Starts false, so touches go straight to the views until a subclass calls
     * setNeedBackGesture(true).
     */
    private boolean mNeedBackGesture = false;
    /**
     * Editor for sp, opened in onCreate and public so subclasses write to the same "cjkt"
     * preferences.
     */
    public SharedPreferences.Editor editor;

    public SharedPreferences sp;

    /**
     * Created in onCreate and stopped in onDestroy; every request built by getJsonArray is added
     * here.
     */
    public RequestQueue requestQueue;
    /**
     * Tags the scan launched by qrcode so onActivityResult can pick out its result.
     */
    public static final int SCANNING_REQUEST_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initGestureDetector();
        //得到SharedPreferences数据
        sp = getSharedPreferences("cjkt", MODE_PRIVATE);
        editor = sp.edit();
        editor.commit();

        //volley框架，实例化请求队列
        requestQueue = Volley.newRequestQueue(this);
    }

    // 界面销毁时停掉请求队列的线程
    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Builds "url?k=v&k=v" from params and queues one request. Type 1 parses a JSONArray, type 2
     * POSTs and hands back the raw string, and any other type sends nothing. A failed request
     * hands back an empty array (type 1, after a toast) or an empty string (type 2). Values are
     * URL-encoded but keys are not, so {q: "a b"} gives "q=a+b". With no params the URL still ends
     * in "?".
     */
    public void getJsonArray(final JsonObjectLister jsonArrayLister, String url, final Map<String, String> params, int type) {
        //拼接出url地址
        StringBuilder sb=new StringBuilder();
        if (params == null || params.isEmpty()) {

        }else{
            // Pairs follow the map's own iteration order, so a HashMap gives no fixed order in the
            // URL.
            for(Map.Entry<String,String> entry:params.entrySet()){
                sb.append(entry.getKey()).append("=");
                try {
                    // The catch only satisfies the checked exception; if it fired, the pair would
                    // stay as just "key=".
                    sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sb.append("&");
            }
            // Drops the trailing '&': {a: "1", b: "x y"} builds "a=1&b=x+y&" and ends as
            // "a=1&b=x+y".
            sb.deleteCharAt(sb.length() - 1);
        }

        // Both requests are built on every call with the same URL, but only the one matching type
        // is queued.
        JsonArrayRequest arrayRequest = new JsonArrayRequest(url+"?"+sb, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                jsonArrayLister.jsonArray(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast reads "network connection failed"; the empty array that follows lets
                // the caller treat a failure as no data.
                Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                jsonArrayLister.jsonArray(new JSONArray());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url+"?"+sb, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                jsonArrayLister.Stringlist(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Logs the error and still calls back, with an empty string, so callers must test
                // for empty text rather than wait for a separate error call.
                Log.e("$$$$$$$$$$",""+volleyError);
                jsonArrayLister.Stringlist("");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // For a POST, Volley form-encodes these pairs into the body, so with type 2 the
                // same pairs travel in both the query string and the body.
                return params;
            }
        };
        // With any type other than 1 or 2, the listener is never called at all.
        switch (type) {
            case 1:
                requestQueue.add(arrayRequest);
                requestQueue.start();
                break;
            case 2:

                requestQueue.add(stringRequest);
                requestQueue.start();
                break;

        }
    }


    private void initGestureDetector() {
        // The guard keeps a single detector even if this is called again.
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getApplicationContext(),
                    new BackGestureListener(this));
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With the gesture on, the detector sees the event first; if it returns true, the ||
        // short-circuits and super never dispatches it, so views under the finger miss that event.
        return mNeedBackGesture ? mGestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }

    public void setNeedBackGesture(boolean mNeedBackGesture) {
        this.mNeedBackGesture = mNeedBackGesture;
    }


    /**
     * Opens the scanner. Its result comes back in onActivityResult under SCANNING_REQUEST_CODE.
     */
    public void qrcode(View v) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), CaptureActivity.class);
        // If the scanner is already in the task, the activities above it are closed and it is
        // brought forward instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, SCANNING_REQUEST_CODE);
    }


    public void myspace(View v) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), MySpaceActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNING_REQUEST_CODE:
                // Only a RESULT_OK scan goes on and a cancelled scan does nothing; data and its
                // extras are used unchecked, so both must be present here.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), VlcVideoActivity.class);
                    // The scanned text is passed unchanged as the video screen's "url" extra.
                    intent.putExtra("url", result);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Lets a view's click act like the system back key.
     */
    public void doBack(View view) {
        onBackPressed();
    }


    /**
     * Each of these tab handlers opens MainActivity with a "tab" extra holding that tab's title,
     * here "主页" (home).
     */
    public void radio_button0(View v) {
        Intent intent = new Intent();
        intent.putExtra("tab", "主页");
        intent.setClass(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    public void radio_button1(View v) {
        Intent intent = new Intent();
        intent.putExtra("tab", "名师有约");
        intent.setClass(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    /**
     * Shows a "coming soon" toast and opens nothing.
     */
    public void radio_button3(View v) {
        Toast.makeText(getApplicationContext(), "即将开放", Toast.LENGTH_LONG).show();
    }

    public void radio_button4(View v) {
        Intent intent = new Intent();
        intent.putExtra("tab", "试题讲解");
        intent.setClass(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    /**
     * Opens DialogClass as an ordinary activity with no extras.
     */
    public void dialog(View v){
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), DialogClass.class);
        startActivity(intent);
    }

}
