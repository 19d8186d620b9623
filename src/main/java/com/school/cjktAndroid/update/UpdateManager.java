/*
 * checkUpdate runs the version request on a background thread and posts CHECKED or FAILED to
 * mHandler, which runs on the main looper and so may show dialogs and toasts. Accepting the notice
 * opens a non-cancelable progress dialog and starts downloadApk on another thread, which posts
 * DOWNLOAD progress and then FINISH or FAILED. The order matters: apkUrl is written by the check
 * thread and read by the download thread, and mProgress and mDownloadDialog must exist before
 * DOWNLOAD or FINISH arrives. cancelUpdate is the flag the main thread writes and the download
 * loop reads.
 */
package com.school.cjktAndroid.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.util.PostService;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 检查更新：向服务器要最新的versionCode和apk地址，比已安装的新就提示更新，
 * 把apk下载到应用的files目录，再交给安装程序。
 */
public class UpdateManager {
	private static final String TAG = "UpdateManager";
	private static final int CHECKED = 1;  // 检查完成，arg1为1表示有新版本
	private static final int DOWNLOAD = 2; // 下载中，arg1为进度
	private static final int FINISH = 3;   // 下载完成
	private static final int FAILED = 4;   // 网络出错

	private final Context mContext;
	/**
	 * Written from the server's "url" field during checkUpdate; if downloadApk runs without it,
	 * new URL fails and the catch reports FAILED.
	 */
	private String apkUrl;
	private File apkFile;
	/**
	 * volatile so the download thread sees the Cancel button's write at its next loop check.
	 */
	private volatile boolean cancelUpdate = false;
	private ProgressBar mProgress;
	private AlertDialog mDownloadDialog;

	// 后台线程的结果都回到主线程处理
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CHECKED:
				if (msg.arg1 == 1) {
					showNoticeDialog();
				} else {
					Toast.makeText(mContext, R.string.soft_update_no, Toast.LENGTH_LONG).show();
				}
				break;
			case DOWNLOAD:
				// mProgress is created in showDownloadDialog before the download thread starts, so
				// it is set when these messages come.
				mProgress.setProgress(msg.arg1);
				break;
			case FINISH:
				// FINISH comes only from a download started by showDownloadDialog, which builds
				// mDownloadDialog first.
				mDownloadDialog.dismiss();
				installApk();
				break;
			case FAILED:
				// A failed check arrives before any download dialog exists, so it is dismissed
				// only when one was made.
				if (mDownloadDialog != null) {
					mDownloadDialog.dismiss();
				}
				Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void checkUpdate() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// 服务器返回一行JSON：{"versionCode":..,"url":..}
					HttpURLConnection conn = (HttpURLConnection) new URL(PostService.updateURL).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.getOutputStream().close(); // 不带参数
					BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
					// Only the first line of the body is parsed; a missing or malformed line
					// throws and ends in the FAILED branch.
					JSONObject json = new JSONObject(reader.readLine());
					reader.close();
					apkUrl = json.getString("url");
					int versionCode = mContext.getPackageManager()
							.getPackageInfo(mContext.getPackageName(), 0).versionCode;
					// Integer codes are compared, so a server value of 12 against installed 11
					// shows the notice, while 11 or lower gives the no-update toast.
					boolean newer = json.getInt("versionCode") > versionCode;
					mHandler.obtainMessage(CHECKED, newer ? 1 : 0, 0).sendToTarget();
				} catch (Exception e) {
					Log.e(TAG, "check update", e);
					mHandler.sendEmptyMessage(FAILED);
				}
			}
		}).start();
	}

	private void showNoticeDialog() {
		new AlertDialog.Builder(mContext)
				.setTitle(R.string.soft_update_title)
				.setMessage(R.string.soft_update_info)
				.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						showDownloadDialog();
					}
				})
				.setNegativeButton(R.string.soft_update_later, null)
				.show();
	}

	private void showDownloadDialog() {
		View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		mDownloadDialog = new AlertDialog.Builder(mContext)
				.setTitle(R.string.soft_updating)
				.setView(v)
				.setCancelable(false)
				.setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Only sets the flag; the download thread stops after its current read,
						// closes the streams and deletes the partial file.
						cancelUpdate = true;
					}
				})
				.show();
		// The dialog and its ProgressBar are built before the thread starts, so the first DOWNLOAD
		// message has a bar to update.
		downloadApk();
	}

	// 下载apk到files目录，取消时停止并删掉已下的部分
	private void downloadApk() {
		new Thread(new Runnable() {
			public void run() {
				// The same file name is used each time, so a new download overwrites the previous
				// apk.
				apkFile = new File(mContext.getFilesDir(), "cjkt.apk");
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
					// -1 when the response gives no length; progress then stays 0 for the whole
					// download.
					int length = conn.getContentLength();
					InputStream is = conn.getInputStream();
					FileOutputStream fos = new FileOutputStream(apkFile);
					byte[] buf = new byte[4096];
					int count = 0, lastProgress = -1, n;
					while (!cancelUpdate && (n = is.read(buf)) != -1) {
						fos.write(buf, 0, n);
						count += n;
						// Multiplying in long keeps the count from overflowing int; for example
						// 1,048,576 of 4,194,304 bytes gives 104,857,600 / 4,194,304 = 25.
						int progress = length > 0 ? (int) (count * 100L / length) : 0;
						// A message is posted only when the whole percentage changes, so the main
						// thread gets about one message per percent however many 4096-byte reads
						// there are.
						if (progress != lastProgress) {
							lastProgress = progress;
							mHandler.obtainMessage(DOWNLOAD, progress, 0).sendToTarget();
						}
					}
					fos.close();
					is.close();
					// A cancelled download posts nothing; the dialog was already closed by its
					// Cancel button.
					if (cancelUpdate) {
						apkFile.delete();
					} else {
						mHandler.sendEmptyMessage(FINISH);
					}
				} catch (Exception e) {
					Log.e(TAG, "download", e);
					// The partial file is deleted before reporting, so a failed download leaves no
					// half-written apk behind.
					apkFile.delete();
					mHandler.sendEmptyMessage(FAILED);
				}
			}
		}).start();
	}

	// 交给系统安装程序
	private void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type is what routes this file to the system installer.
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// NEW_TASK lets the intent start from a context that is not an Activity, which mContext
		// may be.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
