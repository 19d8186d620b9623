/*
 * Shows question bank entries. Each row has a text view with the answer and a WebView that renders
 * the question together with its choices as HTML. getView joins the two HTML strings from the bean
 * and loads the result into the row's WebView, reusing rows through a holder in the view tag.
 */
package com.school.cjktAndroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.bean.QuestionBean;

import java.util.ArrayList;

/**
 * 题库列表
 */
@SuppressLint("InflateParams")
public class QuestionAdapter  extends BaseAdapter {
	private Context mContext;
	private ArrayList<QuestionBean> questionList;

	public QuestionAdapter(Context context,
			ArrayList<QuestionBean> questionList) {
		super();
		this.mContext = context;
		this.questionList = questionList;
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list draws no rows instead of failing.
		if (questionList == null)
			return 0;
		return questionList.size();
	}

	@Override
	public QuestionBean getItem(int position) {
		if(questionList == null || questionList.size() == 0)
			return null;
		return questionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.question_bank_item, null);
			
			mHolder.question_webView = (WebView) convertView.findViewById(R.id.question_webView);
			mHolder.question_txt = (TextView) convertView.findViewById(R.id.question_text);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		QuestionBean question = getItem(position);
		// The text view gets the answer field; the question itself goes to the WebView.
		mHolder.question_txt.setText(question.getQuestionanswer());
		
		// The choices' markup is appended directly after the question's markup, so a single HTML
		// document holds both.
		String questions = question.getQuestion()+question.getQuestionselect();
		// With a null base URL the page loads with about:blank as its base. The string is read as
		// UTF-8 text/html.
		mHolder.question_webView.loadDataWithBaseURL(null, questions, "text/html","utf-8", null);
		
		return convertView;
	}
	
	static class ViewHolder { 
		TextView question_txt;
		WebView question_webView;
	}

}
