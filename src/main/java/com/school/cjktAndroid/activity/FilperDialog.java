/*
 * A title-less Dialog using MyDialogStyle, with filerdialog set as its content in onCreate.
 */
package com.school.cjktAndroid.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public class FilperDialog extends Dialog {

	public FilperDialog(Context context) {
		super(context, R.style.MyDialogStyle);
		// requestWindowFeature has to run before content is set, which the constructor guarantees
		// by running ahead of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filerdialog);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
