/*
 * Pages through a bank of questions fetched from PostService. Each load runs on a new thread,
 * turns the "arrayList" JSON into QuestionBean objects and posts them to the handler. The handler
 * appends the beans to alllist and rebuilds the ViewPager with one inflated page per question.
 * Each page renders the question HTML in a WebView, highlights one of four options, steps back or
 * forward, and opens VlcVideoActivity with a media URL parsed from questiondescribe3. A left swipe
 * on the last question asks for the next page. initView must run before initData, since it creates
 * the handler the worker thread posts to.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.school.cjktAndroid.adapter.ViewPagerAdapter;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.bean.QuestionBean;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.videolan.vlc.util.ScreenUtils;

/**
 * 试题讲解
 */

@SuppressLint("HandlerLeak")
public class QuestionBankActivity extends BaseActivity {
	/**
	 * Number of questions asked for per request. It is also used to compute where the pager lands
	 * after a reload.
	 */
	private static final int	pagesize		= 5;

	private static final String	TAG				= "QuestionBankActivity";

	/**
	 * Message code the worker thread uses to deliver a page of questions to the handler.
	 */
	public static final int		QUESTION_LIST	= 0;
	/**
	 * 1-based. It is raised by one on each left swipe made while the last loaded question is
	 * showing, and lowered again when that load fails.
	 */
	private int					pagenum			= 1;

	/**
	 * True only while the selected pager index is the last question in alllist; onPageSelected
	 * keeps it up to date.
	 */
	private boolean				refresh			= false;
	/** 是否已经加载所有数据 */
	private boolean				allLoaded		= false;

	private TextView question_text;

	private ArrayList<QuestionBean> questionList;
	/**
	 * Grows with every successful load and is never cleared; the pager is always rebuilt from all
	 * of it.
	 */
	private ArrayList<QuestionBean> alllist;

	// 用来记录按下的点的坐标
	PointF downP = new PointF();
	// 用来记录移动时的点的坐标
	PointF curP = new PointF();
	// 手指上滑的距离
	private int maxVerticalDistance = 200;
	/**
	 * A release counts as a horizontal swipe when the finger moved under 200 px vertically and
	 * over 50 px horizontally. For example, down at (300,400) and up at (200,450) gives 50 and
	 * 100, a left swipe.
	 */
	private int minHorizontalDistance = 50;// 水平方向
	// 按下时的横坐标
	private int downX;
	ViewPager viewpager;

	/**
	 * Created in initView on the main thread. It stays null if initView never ran.
	 */
	Handler handler;

	//加载dialog
	FilperDialog fidialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_bank);
		MyApplication.getInstance().addActivity(this);
		alllist = new ArrayList<QuestionBean>();
		boolean networkState = NetworkUtil.detect(this);
		// The loading dialog is built before the network check. initData shows it, and the worker
		// thread dismisses it after posting its result.
		fidialog = new FilperDialog(this);
		fidialog.getWindow().setGravity(Gravity.CENTER);
		// Without network neither method runs, so no handler exists and nothing is ever loaded.
		if (networkState) {
			initView();
			initData();
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络状态", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 加载数据
	 */
	public void initData() {
		Intent intent = getIntent();

		// getExtras must be non-null here. A missing index key falls back to 0.
		final int knowsIndex = intent.getExtras().getInt("knowsIndex", 0);
		final int sectionsIndex = intent.getExtras().getInt("sectionsIndex", 0);
		final int subjectIndex = intent.getExtras().getInt("subjectIndex", 0);
		Log.i(TAG, "QuestionBankActivity:" + subjectIndex + "," + sectionsIndex + "," + knowsIndex);
		fidialog.show();
		// The width is set after show, which stretches the dialog to the full screen width.
		fidialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext()),
			LayoutParams.WRAP_CONTENT);
		fidialog.setCanceledOnTouchOutside(false);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The list is replaced on every load. If the request or parsing throws,
					// null is posted in its place.
					questionList = new ArrayList<QuestionBean>();
					// Asks for page pagenum of pagesize questions. With pagenum 2 that is
					// questions 6 to 10 of the selection.
					JsonNode jsonNode = PostService.getQuestionPost(knowsIndex, sectionsIndex,
						subjectIndex, pagesize, pagenum);
					// A missing "arrayList" makes get return null, and a non-array value fails the
					// cast. Either way the exception is caught and null is posted.
					ArrayNode array = (ArrayNode) jsonNode.get("arrayList");
					Log.i(TAG, array.toString());
					for (int i = 0; i < array.size(); i++) {
						JsonNode json = array.get(i);
						// path(...).asText() yields an empty string for a missing field, so a bean
						// never holds null text from here.
						String question = json.path("question").asText();
						String questionselect = json.path("questionselect").asText();
						String questionanswer = json.path("questionanswer").asText();
						String questiondescribe2 = json.path("questiondescribe2").asText();
						String questiondescribe3 = json.path("questiondescribe3").asText();

						QuestionBean questionBean = new QuestionBean();
						questionBean.setQuestion(question);
						questionBean.setQuestionselect(questionselect);
						questionBean.setQuestionanswer(questionanswer);
						questionBean.setQuestiondescribe2(questiondescribe2);
						questionBean.setQuestiondescribe3(questiondescribe3);

						// Only questiondescribe3 is searched for the video address. The result is
						// an empty string when no pattern matches.
						String media_url = parseMediaUrlFromQuestiondescribe(questiondescribe3);
						questionBean.setMediaUrl(media_url);

						questionList.add(questionBean);
					}
				} catch (Exception e) {
					e.printStackTrace();
					questionList = null;
				}
				// The result is always posted, even after a failure, so the handler decides
				// between a failure, "no more data" and rebuilding the pager.
				Message msg = new Message();
				msg.what = QUESTION_LIST;
				msg.obj = questionList;
				handler.sendMessage(msg);
				if (fidialog != null) {
					fidialog.dismiss();
				}
			}
		}).start();
	}

	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	public void initView() {

		viewpager = (ViewPager) findViewById(R.id.question_view_pager);
		question_text = (TextView) findViewById(R.id.question_text);
		viewpager.setVisibility(View.VISIBLE);
		question_text.setVisibility(View.GONE);
		viewpager.setOnTouchListener(new OnTouchListener() { // 添加滑动监听器
					@SuppressLint("ShowToast")
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// curP is refreshed on every event, so on ACTION_UP it holds the point
						// where the finger lifted.
						curP.x = event.getX();
						curP.y = event.getY();
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							downP.x = event.getX();
							downP.y = event.getY();
							downX = (int) curP.x;
							break;
						case MotionEvent.ACTION_UP:
							if ((Math.abs((int) (downP.y - curP.y)) < maxVerticalDistance)
									&& (Math.abs((int) (curP.x - downX)) > minHorizontalDistance)) {
								if (curP.x < downX) { // 左滑
									// More data is fetched only while the last loaded question is
									// selected and allLoaded is false.
									if (refresh && !allLoaded) {
										pagenum = pagenum + 1;
										initData();
									}
								}
							}
							break;
						default:
							break;
						}
						// Returning false leaves the event to the ViewPager, so normal paging
						// still happens alongside this check.
						return false;
					}
				});
		viewpager.setOnPageChangeListener(new OnPageChangeListener() {
			// 当滑动状态改变时调用
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			// 当前页面被滑动时调用
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// 当新的页面被选中时调用
			@Override
			public void onPageSelected(int index) {
				Log.e("index", index + "");
				Log.e("alllist.size()", alllist.size() + "");
				// For example, with 10 questions loaded, selecting index 9 sets refresh and index
				// 8 clears it.
				if (index + 1 == alllist.size()) {
					refresh = true;
				} else {
					refresh = false;
				}
			}
		});

		handler = new Handler() {
			@SuppressLint("InflateParams")
			@SuppressWarnings({ "unchecked", "deprecation" })
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case QUESTION_LIST:
					// The worker thread posts either null or an ArrayList of QuestionBean, so the
					// unchecked cast matches what is sent.
					ArrayList<QuestionBean> quesList = (ArrayList<QuestionBean>) msg.obj;
					// A failed load gives its page number back, so the next left swipe asks for
					// the same page again.
					if (quesList == null) {
						pagenum = pagenum - 1;
						Toast.makeText(QuestionBankActivity.this.getApplicationContext(), "网络连接失败", 3000).show();
						return;
					}
					// An empty page keeps the current pager as it is and marks all data loaded,
					// so no further page is asked for. The early return also skips
					// super.handleMessage.
					if (quesList.size() == 0) {
						allLoaded = true;
						Toast.makeText(QuestionBankActivity.this.getApplicationContext(), "没有更多数据", 3000).show();
						return;
					}
					Log.e("pagenum", pagenum + "");
					Log.e("quesList", quesList.size() + "");
					// New questions are appended, then every page is re-inflated from the whole
					// list. Option highlights on earlier pages are therefore lost on each load.
					alllist.addAll(quesList);
					if (alllist != null && alllist.size() > 0) {

						List<View> lists = new ArrayList<View>();
						for (int i = 0; i < alllist.size(); i++) {

							// Inflated with no parent; the ViewPagerAdapter places each view.
							View view = LayoutInflater.from(QuestionBankActivity.this).inflate(
								R.layout.question_bank_item, null);

							WebView question_webView = (WebView) view.findViewById(R.id.question_webView);

							final TextView nextite = (TextView) view.findViewById(R.id.nextite);
							TextView fristite = (TextView) view.findViewById(R.id.fristite);
							final TextView deliite = (TextView) view.findViewById(R.id.deliite);
							final TextView subjectid = (TextView) view.findViewById(R.id.subjectid);

							final TextView txtA = (TextView) view.findViewById(R.id.txtA);
							final TextView txtB = (TextView) view.findViewById(R.id.txtB);
							final TextView txtC = (TextView) view.findViewById(R.id.txtC);
							final TextView txtD = (TextView) view.findViewById(R.id.txtD);

							// Lets images referenced in the question HTML load from the network.
							question_webView.getSettings().setBlockNetworkImage(false);

							final QuestionBean question = alllist.get(i);
							// The inline style keeps question images within the page width. The
							// options HTML follows the question text.
							String questions = "<style>img{max-width:100%;max-height:80%;}</style>"
									+ question.getQuestion() + question.getQuestionselect();
							question_webView.loadDataWithBaseURL(null, questions, "text/html", "utf-8", null);
							// This button only shows a toast.
							subjectid.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									Toast.makeText(QuestionBankActivity.this.getApplicationContext(), "请观看视频", 3000)
										.show();
								}
							});

							// The four option listeners follow one rule: the tapped option gets
							// the green drawable and the other three the plain one. At most one
							// option per page is highlighted.
							txtA.setOnClickListener(new OnClickListener() {
								@SuppressLint("NewApi")
								@Override
								public void onClick(View v) {
									txtA.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crilsharpgreen));
									txtB.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
									txtC.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
									txtD.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
								}
							});
							txtB.setOnClickListener(new OnClickListener() {
								@SuppressLint("NewApi")
								@Override
								public void onClick(View v) {
									txtB.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crilsharpgreen));
									txtA.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
									txtC.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
									txtD.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
								}
							});
							txtC.setOnClickListener(new OnClickListener() {
								@SuppressLint("NewApi")
								@Override
								public void onClick(View v) {
									txtC.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crilsharpgreen));
									txtA.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
									txtB.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
									txtD.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
								}
							});
							txtD.setOnClickListener(new OnClickListener() {
								@SuppressLint("NewApi")
								@Override
								public void onClick(View v) {
									txtD.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crilsharpgreen));
									txtA.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
									txtC.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
									txtB.setBackground(QuestionBankActivity.this.getResources().getDrawable(
										R.drawable.crile_sharp));
								}
							});
							// Previous and next move the pager by one position. ViewPager keeps
							// setCurrentItem within its item range, and neither button triggers a
							// new load.
							fristite.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
								}
							});
							nextite.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
								}
							});

							// Opens the player with this question's parsed URL, which may be an
							// empty string. The same question HTML goes as the "webview" extra,
							// with images capped at 80%.
							deliite.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent();
									intent.setClass(QuestionBankActivity.this, VlcVideoActivity.class);
									try {
										intent.putExtra("url", question.getMediaUrl());
										intent.putExtra("webview", "<style>img{max-width:80%;max-height:80%;}</style>"
												+ question.getQuestion() + question.getQuestionselect());
										startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
							lists.add(view);

						}
						// A new adapter starts at item 0. The next lines jump to the first
						// question of the page just loaded.
						viewpager.setAdapter(new ViewPagerAdapter(lists)); // 加载适配器
						if (pagenum != 1) {
							// With pagenum 3 the pager moves to index (3-1)*5 = 10, the eleventh
							// question. This lands on the new page only if every earlier page held
							// exactly pagesize questions.
							viewpager.setCurrentItem((pagenum - 1) * pagesize); // 设置当前显示页
						}
						Log.e("(pagenum - 1) * pagesize", (pagenum - 1) * pagesize + "");
					} else {
						viewpager.setVisibility(View.GONE);
						question_text.setVisibility(View.VISIBLE);
					}

					break;
				}
				super.handleMessage(msg);
			}

		};
	}

	@Override
	public void doBack(View view) {
		super.doBack(view);
	}

	/* 从题目描述中解析视频地址 */
	public String parseMediaUrlFromQuestiondescribe(String questiondescribe) {

		// Four patterns are tried in order, and the first non-empty result is returned. The lazy
		// .*? ends each match at the first ".mp4" after the first "file=".
		Pattern p = Pattern.compile("file=.*?\\.mp4");
		Matcher m = p.matcher(questiondescribe);
		String str = "";
		if (m.find()) {
			// substring(5) drops the "file=" prefix.
			str = m.group().substring(5);
			System.out.println(str);
		}

		if (str == null || "".equals(str)) {
			// Second try: an src= attribute ending in .mp4, used when no file= match was found.
			Pattern p1 = Pattern.compile("src=.*?\\.mp4");
			Matcher m1 = p1.matcher(questiondescribe);
			if (m1.find()) {
				// "quot;" is removed from the HTML entity before the cut. For example,
				// src=&quot;v/a.mp4 becomes src=&v/a.mp4, then v/a.mp4.
				str = m1.group().replace("quot;", "").substring(5);
				System.out.println(str);
			}
		}
		if (str == null || "".equals(str)) {
			// The last two tries end the match at the first ".com" and rewrite it to ".mp4". For
			// example, file=v1.com yields v1.mp4.
			Pattern p1 = Pattern.compile("file=.*?\\.com");
			Matcher m1 = p1.matcher(questiondescribe);
			if (m1.find()) {
				str = m1.group().replace("quot;", "").replace(".com", ".mp4").substring(5);
				System.out.println(str);
			}
		}
		if (str == null || "".equals(str)) {
			Pattern p1 = Pattern.compile("src=.*?\\.com");
			Matcher m1 = p1.matcher(questiondescribe);
			if (m1.find()) {
				str = m1.group().replace("quot;", "").replace(".com", ".mp4").substring(5);
				System.out.println(str);
			}
		}
		// Returns an empty string when none of the four patterns matches.
		return str;
	}
}
