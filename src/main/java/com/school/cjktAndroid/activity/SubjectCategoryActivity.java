/*
 * Loads the list of subjects on a background thread and shows them in a ListView. Tapping a
 * subject opens SubjectActivity with that subject's id and name. onCreate runs the network check,
 * and on success initView creates the main-thread handler before initData starts the loading
 * thread. The thread fills subjectList and posts it as a SUBJECT_LIST message. The handler then
 * builds the adapter and click listener, or shows a server-failure toast when the list is null or
 * empty.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.school.cjktAndroid.adapter.GridAdapter;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.bean.SubjectBean;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class SubjectCategoryActivity extends BaseActivity implements View.OnClickListener {
    GridAdapter gAdapter;
    Handler handler;
    private static final int SUBJECT_LIST = 0;
    private LinearLayout cjkt_subject_ll, cjkt_subject_ll0;
    public TextView title, subject_category_txt1, subject_category_txt2, subject_category_txt3;
    public ListView subject_listview;
    private int subjectIndex = -1;
    private String subjectTxt;
    private ArrayList<SubjectBean> subjectList;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.subject_category);
        MyApplication.getInstance().addActivity(this);
        isNetwork();
    }

    /**
     * Looks up the title, the list and both layouts before the network check, so either branch can
     * toggle visibility. Without a network, no handler or thread is created.
     */
    public void isNetwork() {
        title = (TextView) findViewById(R.id.title);
        title.setText("题库类别");
        subject_listview = (ListView) findViewById(R.id.subject_listview);
        cjkt_subject_ll = (LinearLayout) findViewById(R.id.cjkt_subject_ll);
        cjkt_subject_ll0 = (LinearLayout) findViewById(R.id.cjkt_subject_ll0);
        boolean networkState = NetworkUtil.detect(SubjectCategoryActivity.this);
        if (networkState) {
            cjkt_subject_ll.setVisibility(View.VISIBLE);
            cjkt_subject_ll0.setVisibility(View.GONE);
            // the handler must exist before the loading thread posts its result
            initView();
            initData();
        } else {
            cjkt_subject_ll.setVisibility(View.GONE);
            cjkt_subject_ll0.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "请检查网络状态", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the subjects off the main thread. A null reply sets subjectList to null. An
     * exception is only logged and leaves the field as it was, so the handler may receive null or
     * a partly filled list.
     */
    public void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ObjectNode reply=PostService.getSubject();
                    if(reply !=null && !reply.equals("")){
                        // Each element of "arrayList" gives a subjectId and a subject name.
                        // Missing fields read as 0 and empty text through path().
                        ArrayNode array =(ArrayNode) reply.get("arrayList");
                        subjectList = new ArrayList<SubjectBean>();
                        for (int i = 0; i < array.size(); i++) {
                            JsonNode json = array.get(i);
                            int subjectId = json.path("subjectId").asInt();
                            String subject = json.path("subject").asText();
                            SubjectBean bean = new SubjectBean();
                            bean.setSubjectId(subjectId);
                            bean.setSubject(subject);
                            subjectList.add(bean);
                        }
                    }else{
                        subjectList=null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sent in every case, so the handler decides between showing the list and showing
                // the failure toast.
                Message msg = new Message();
                msg.what = SUBJECT_LIST;
                msg.obj = subjectList;
                handler.sendMessage(msg);

            }

        }).start();
    }


    /**
     * Only creates the handler; the ListView was already found in isNetwork.
     */
    public void initView() {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUBJECT_LIST:
                        ArrayList<SubjectBean> subList = (ArrayList<SubjectBean>) msg.obj;
                        // A null or empty list means the load failed, and the list is left without
                        // an adapter or listener.
                        if (subList != null && subList.size() > 0) {
                            gAdapter = new GridAdapter(getApplicationContext(), subList);
                            subject_listview.setAdapter(gAdapter);
                            subject_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The tapped bean's id and name go out as the subjectIndex and
                                    // subjectTxt extras, and SubjectActivity reads subjectIndex to
                                    // choose which sections to load.
                                    subjectIndex = gAdapter.getItem(position).getSubjectId();
                                    subjectTxt = gAdapter.getItem(position).getSubject();
                                    Intent intent = new Intent();
                                    intent.setClass(getApplicationContext(), SubjectActivity.class);
                                    intent.putExtra("subjectIndex", subjectIndex);
                                    intent.putExtra("subjectTxt", subjectTxt);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            });
                        } else {
                            Toast.makeText(getApplicationContext(), "链接服务器失败", Toast.LENGTH_LONG).show();
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Handles no view ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


}
