/*
 * Shows the sections of one subject and the knowledge points of a chosen section, then opens the
 * question bank for the chosen point. onCreate reads the subject id from the launching intent. If
 * the network check passes, it builds the views and a main-thread handler and then starts a
 * background load of the sections. Each load runs on its own thread and posts its list back as a
 * message, and the handler fills the matching ListView and wires its taps. The three index fields
 * hold the current selection: tapping a section resets the knowledge point to -1, and the
 * question-bank button will not open until both ids are set.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.school.cjktAndroid.adapter.GridAdapter;
import com.school.cjktAndroid.adapter.KnowsAdapter;
import com.school.cjktAndroid.adapter.SectionsAdapter;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.bean.KnowsBean;
import com.school.cjktAndroid.bean.SectionsBean;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import java.util.ArrayList;

/**
 * The handler is an anonymous Handler subclass created on the main thread, so messages posted by
 * the loading threads are handled there.
 */
@SuppressLint({"NewApi", "HandlerLeak"})
public class SubjectActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SubjectActivity";
    private TextView knows_txt, sections_txt;
    private Button xt_tiku_btn;
    private ListView knows_grid, sections_grid;
    SectionsAdapter sAdapter;
    KnowsAdapter kAdapter;
    GridAdapter gAdapter;
    // Message codes for the handler. SECTIONS_LIST carries the section list, KNOWS_LIST carries a
    // knowledge-point list with its section id in arg1, and TIKU_BTN only rebinds the
    // question-bank button.
    private static final int SECTIONS_LIST = 0;
    private static final int KNOWS_LIST = 1;
    private static final int TIKU_BTN = 2;
    Handler mhandler;
    private RelativeLayout cjkt_subject_rl;
    private LinearLayout cjkt_subject_ll0;

    // The current selection, where -1 means nothing is chosen. subjectIndex starts from the intent
    // extra and is later overwritten from whichever bean is tapped.
    private int subjectIndex = -1;
    private int sectionsIndex = -1;
    private int knowsIndex = -1;
    // Filled by the loading thread and then handed to the handler as the message object.
    private ArrayList<SectionsBean> sectionsList;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_activity);
        MyApplication.getInstance().addActivity(this);
        Intent data = getIntent();
        // A missing extra gives 0, not -1.
        subjectIndex = data.getIntExtra("subjectIndex", 0);
        isNetwork();
    }

    @Override
    public void doBack(View v) {
        super.doBack(v);

    }

    // Shows either the content layout or the offline layout. With no network nothing is loaded and
    // the handler is never created, so no thread exists that could post to it.
    public void isNetwork() {
        cjkt_subject_rl = (RelativeLayout) findViewById(R.id.cjkt_subject_rl);
        cjkt_subject_ll0 = (LinearLayout) findViewById(R.id.cjkt_subject_ll0);
        boolean networkState = NetworkUtil.detect(SubjectActivity.this);
        if (networkState) {
            cjkt_subject_rl.setVisibility(View.VISIBLE);
            cjkt_subject_ll0.setVisibility(View.GONE);
            // views and handler must exist before the loading thread posts its result
            initView();
            initHandler();
            initData();
        } else {
            cjkt_subject_rl.setVisibility(View.GONE);
            cjkt_subject_ll0.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "请检查网络状态", Toast.LENGTH_LONG).show();
        }
    }


    // Fetches the sections on a background thread. A failed request or parse is only logged. The
    // list created before the call is still sent, holding whatever beans were added before the
    // failure, and the handler treats an empty list as a server failure.
    public void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    sectionsList = new ArrayList<SectionsBean>();
                    // Expects the reply to hold an "arrayList" array whose elements give a
                    // sectionId and a section name. path() yields 0 or empty text for a missing
                    // field instead of throwing.
                    ArrayNode array = (ArrayNode) PostService.getSection(subjectIndex).get("arrayList");
                    for (int i = 0; i < array.size(); i++) {
                        JsonNode json = array.get(i);
                        int sectionId = json.path("sectionId").asInt();
                        String sections = json.path("section").asText();
                        SectionsBean bean = new SectionsBean();
                        bean.setSectionId(sectionId);
                        bean.setSection(sections);
                        // Each section bean carries the subject id so that a tap can restore it
                        // into subjectIndex.
                        bean.setSectionsSubjectId(subjectIndex);
                        sectionsList.add(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sent even after a failure, so the handler always replaces the loading text.
                Message msg = new Message();
                msg.what = SECTIONS_LIST;
                msg.obj = sectionsList;
                mhandler.sendMessage(msg);

            }
        }).start();
    }

    // Both lists start hidden behind their placeholder texts, and the handler swaps each one in
    // when its data arrives.
    public void initView() {
        xt_tiku_btn = (Button) findViewById(R.id.xt_tiku_btn);

        sections_grid = (ListView) findViewById(R.id.sections_grid);
        knows_grid = (ListView) findViewById(R.id.knows_grid);
        sections_grid.setVisibility(View.GONE);
        knows_grid.setVisibility(View.GONE);

        sections_txt = (TextView) findViewById(R.id.sections_txt);
        knows_txt = (TextView) findViewById(R.id.knows_txt);
        sections_txt.setVisibility(View.VISIBLE);
        knows_txt.setVisibility(View.VISIBLE);
    }

    // Built on the main thread, so handleMessage runs on the UI thread and may touch views that
    // the loading threads must not.
    public void initHandler() {
        mhandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SECTIONS_LIST:
                        sections_grid.setVisibility(View.VISIBLE);
                        sections_txt.setVisibility(View.GONE);
                        ArrayList<SectionsBean> secList = (ArrayList<SectionsBean>) msg.obj;
                        // A null or empty list counts as a server failure: the list stays without
                        // an adapter and no tap listener is set.
                        if (secList != null && secList.size() > 0) {
                            sAdapter = new SectionsAdapter(getApplicationContext(), secList);
                            sections_grid.setAdapter(sAdapter);
                            sections_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Marks the tapped row, and the adapter redraws to show the
                                    // highlight.
                                    sAdapter.setSelection(position);
                                    sAdapter.notifyDataSetChanged();
                                    subjectIndex = sAdapter.getItem(position).getSectionsSubjectId();
                                    sectionsIndex = sAdapter.getItem(position).getSectionId();
                                    // A new section clears any knowledge point chosen earlier, so
                                    // the button asks for a point again.
                                    knowsIndex = -1;
                                    // Each tap starts its own request with its own section id and
                                    // list; the result comes back as KNOWS_LIST, tagged with that
                                    // section.
                                    final int sectionId = sectionsIndex;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ArrayList<KnowsBean> knowsList = new ArrayList<KnowsBean>();
                                            try {
                                                ArrayNode array = (ArrayNode) PostService.getKnows(sectionId).get("arrayList");
                                                for (int i = 0; i < array.size(); i++) {
                                                    JsonNode json = array.get(i);
                                                    int knowsId = json.path("knowsId").asInt();
                                                    String knows = json.path("knows").asText();
                                                    KnowsBean bean = new KnowsBean();
                                                    bean.setKnowsId(knowsId);
                                                    bean.setKnows(knows);
                                                    bean.setKnowsSectionId(sectionId);
                                                    bean.setKnowsSubjectId(subjectIndex);
                                                    knowsList.add(bean);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // Null, rather than an empty list, tells the handler
                                                // that the request failed.
                                                knowsList = null;
                                            }

                                            Message msg = new Message();
                                            msg.what = KNOWS_LIST;
                                            // For example, tap section 5 and then section 7. If
                                            // the reply for 5 arrives last, its arg1 of 5 does not
                                            // match sectionsIndex 7, so the handler ignores it.
                                            msg.arg1 = sectionId;
                                            msg.obj = knowsList;
                                            mhandler.sendMessage(msg);
                                        }
                                    }).start();
                                }
                            });
                        } else {
                            Toast.makeText(getApplicationContext(), "链接服务器失败", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case KNOWS_LIST:
                        // A late reply for a section tapped before the last one is dropped.
                        if (msg.arg1 != sectionsIndex) {
                            break;
                        }
                        knows_grid.setVisibility(View.VISIBLE);
                        knows_txt.setVisibility(View.GONE);
                        ArrayList<KnowsBean> knowList = (ArrayList<KnowsBean>) msg.obj;
                        // No size check here, so an empty result shows an empty list; a failed one
                        // shows it too, with the server-failure toast.
                        if (knowList == null) {
                            Toast.makeText(getApplicationContext(), "链接服务器失败", Toast.LENGTH_LONG).show();
                            knowList = new ArrayList<KnowsBean>();
                        }
                        // A fresh adapter for each reply replaces any list left from an earlier
                        // section.
                        kAdapter = new KnowsAdapter(getApplicationContext(), knowList);
                        knows_grid.setAdapter(kAdapter);
                        knows_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                kAdapter.setSelection(position);
                                kAdapter.notifyDataSetChanged();
                                // Copies the ids carried by the tapped bean, so the button sends
                                // the point together with its section and subject.
                                subjectIndex = kAdapter.getItem(position).getKnowsSubjectId();
                                sectionsIndex = kAdapter.getItem(position).getKnowsSectionId();
                                knowsIndex = kAdapter.getItem(position).getKnowsId();
                                Log.i(TAG, "TAG:" + subjectIndex + "," + sectionsIndex + "," + knowsIndex);
                                // TIKU_BTN only rebinds the button. The listener reads the index
                                // fields when it is clicked, so it already sees the values set
                                // here.
                                Message msg = new Message();
                                msg.what = TIKU_BTN;
                                mhandler.sendMessage(msg);
                            }
                        });
                        // falls through to bind the question-bank button
                    case TIKU_BTN:
                        xt_tiku_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both ids must be chosen, and a missing point is reported before
                                // a missing section.
                                if (knowsIndex == -1) {
                                    Toast.makeText(getApplicationContext(), "请选择知识点！", Toast.LENGTH_LONG).show();
                                } else if (sectionsIndex == -1) {
                                    Toast.makeText(getApplicationContext(), "请选择专题！", Toast.LENGTH_LONG).show();
                                } else {
                                    // Passes the three selected ids to QuestionBankActivity and
                                    // slides it in from the right.
                                    Intent timu = new Intent();
                                    timu.putExtra("knowsIndex", knowsIndex);
                                    timu.putExtra("sectionsIndex", sectionsIndex);
                                    timu.putExtra("subjectIndex", subjectIndex);
                                    timu.setClass(getApplicationContext(), QuestionBankActivity.class);
                                    startActivity(timu);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }

            ;
        };
    }

    // Implements the interface but handles no view ids. The list rows and the button use their own
    // listeners.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
