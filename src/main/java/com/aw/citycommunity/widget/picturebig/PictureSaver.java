/*
 * Saves a remote image into the app's image directory on external storage and reports the outcome
 * on the thread that built the saver. saveImage checks that storage is mounted, then an AsyncTask
 * fetches the file through Glide's cache. saveDecodedFile skips a name that is already present,
 * copies the cached file, or, when Glide returned nothing, streams the URL over HttpURLConnection
 * on a new thread. Every outcome goes through the handler as a success, failed or exists message,
 * which hides the host state view and shows a toast. On success the handler also asks the media
 * scanner to index the file and notifies the listener.
 */
package com.aw.citycommunity.widget.picturebig;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;

import app.util.ToastUtil;
import io.IoUtil;
import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import ui.state.StateView;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存图片的操作
 */
public class PictureSaver implements ImageSaver {
	/**
	 * Message codes the handler switches on.
	 */
	private final int MSG_SUCCESS = 0;
	private final int MSG_FAILED = 1;
	private final int MSG_EXISTS = 2;
	/**
	 * Characters that Uri.encode leaves unescaped in createConnection, so separators such as ':',
	 * '/', '?' and '&' survive encoding.
	 */
	protected static final String URL_SAFE_CHARS = "@#&=*+-_.,:!?()/~'%";
	protected static final int BUFFER_SIZE = 32 * 1024;
	/**
	 * Number of redirect hops fetchStream follows before giving up.
	 */
	protected static final int MAX_REDIRECTS = 5;
	private StateView host;

	private SaveListener listener;

	/**
	 * URL of the save in progress; its last path segment becomes the file name.
	 */
	private String imageUrl;

	public PictureSaver(StateView stateView, SaveListener listener) {
		this.host = stateView;
		this.listener = listener;
	}

	@Override
	public void saveImage(String imagUrl) {
		this.imageUrl = imagUrl;
		// Without mounted external storage nothing is fetched and only a toast is shown.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			host.showContent();
			ImageFetchTask task = new ImageFetchTask(host.getContext());
			task.execute(this.imageUrl, null, null);
		} else {
			ToastUtil.showToast("请插入SD卡");
		}
	}
	/**
	 * 如果目录中已存在同名文件则不再保存
	 */
	//　保存图片到本地
	private void saveDecodedFile(File sourceFile) {
		try {
			File file = new File(IoUtil.IMAGE_DIR);

			boolean hasExists = false;
			String fileName = getFileName(this.imageUrl);

			// A file with the same name counts as already saved, whatever its content, and nothing
			// is written.
			if (file.exists()) {
				File[] files = file.listFiles();
				for (File f : files) {
					if (f.getName().equals(fileName)) {
						hasExists = true;
						break;
					}
				}
			} else {
				file.mkdirs();
			}

			if (hasExists) {
				sendExists();          //又存在文件，发送存在信息
			} else {
				// A null file means Glide's fetch failed, so the URL is downloaded directly
				// instead.
				if (sourceFile == null) {
					downloadTo(file, fileName);
				} else {
					File destFile = new File(file, fileName);
					IoUtil.copy(new FileInputStream(sourceFile),
							new FileOutputStream(destFile), null);
					sendSuccess(destFile.getAbsolutePath());
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
			// Failures inside downloadTo's thread are reported from that thread, not from here.
			handler.sendEmptyMessage(MSG_FAILED);
		}
	}

	private void downloadTo(final File file, final String fileName) throws IOException {
		// Copied to a local so the thread uses this URL even if imageUrl changes later.
		final String url = imageUrl;
		//下载的是图片，然后保存图片
		new Thread() {
			@Override
			public void run() {
				super.run();
				File destFile = new File(file, fileName);
				try {
					IoUtil.copy(fetchStream(url, null), new FileOutputStream(destFile), null);
					sendSuccess(destFile.getAbsolutePath());
				} catch (IOException e) {
					handler.sendEmptyMessage(MSG_FAILED);
				} catch (Exception e) {
					handler.sendEmptyMessage(MSG_FAILED);
				}
			}
		}.start();
	}

	private String getFileName(String imageUrl) {
		int idx = imageUrl.lastIndexOf("/");
		String imageName = imageUrl;
		if (idx >= 0) {
			imageName = imageUrl.substring(idx + 1, imageUrl.length());
		}
		return imageName;
	}

	/**
	 * Built without a Looper argument, so messages are handled on the thread that created this
	 * saver, which lets worker threads report results that touch views and toasts.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_SUCCESS:
					host.hideAll();
					ToastUtil.showToast("保存成功，文件在：/community/image/");
					// Asks the media scanner to index the new file so that it appears in
					// galleries.
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);//这个属性表示动态扫描外部文件发广播。
					Uri uri = Uri.fromFile(new File(msg.obj.toString()));
					intent.setData(uri);
					host.getContext().sendBroadcast(intent);
					listener.onSaved();
					break;

				case MSG_FAILED:
					host.hideAll();
					ToastUtil.showToast("保存失败");
					break;
				case MSG_EXISTS:
					host.hideAll();
					ToastUtil.showToast("已经保存了，不可重复保存");
				default:
					break;
			}
		}
	};
  //保存文件用的
	private void sendSuccess(String targetPath) {
		Message msg = new Message();
		msg.what = MSG_SUCCESS;
		msg.obj = targetPath;
		handler.sendMessage(msg);
	}
  //发送存在信息
	private void sendExists() {
		Message msg = new Message();
		msg.what = MSG_EXISTS;
		handler.sendMessage(msg);
	}

	/**
	 * 下载网络资源的url
	 */
	private class ImageFetchTask extends AsyncTask<String, Object, File> {
		private final Context context;
		private String url;

		public ImageFetchTask(Context context) {
			this.context = context;
		}

		@Override
		protected File doInBackground(String... params) {
			return fetchImage(params);
		}

		@Override
		protected void onPostExecute(File file) {
			onFetched(file);
		}

		protected File fetchImage(String... params) {
			// Kept so that onFetched can write it back to imageUrl.
			url = params[0];
			File file = null;
			try {
				file = (File) Glide.with(context).load(url)
						.downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
			} catch (Exception e) {
			}
			return file;
		}

		protected void onFetched(File file) {
			// Resets the shared field to this task's URL, so the file name matches the fetched
			// image even if saveImage ran again in the meantime.
			imageUrl = url;
			saveDecodedFile(file);
		}
	}

	/**
	 * 加载远程的图片
	 */
	protected InputStream fetchStream(String imageUri, Object extra) throws IOException {
		HttpURLConnection conn = createConnection(imageUri, extra);
		int redirectCount = 0;
		// Follows 3xx responses through their Location header, up to five times; for example, a
		// 301 followed by a 200 leaves redirectCount at 1. A redirect that is still pending after
		// five hops fails the 200 check below.
		while (conn.getResponseCode() / 100 == 3 && redirectCount < MAX_REDIRECTS) {
			conn = createConnection(conn.getHeaderField("Location"), extra);
			redirectCount++;
		}
		InputStream imageStream;
		try {
			imageStream = conn.getInputStream();
		} catch (IOException e) {
			// Drains the error body before rethrowing.
			IoUtil.readAndClose(conn.getErrorStream());
			throw e;
		}
		if (!isOkResponse(conn)) {
			IoUtil.close((Closeable) imageStream);
			throw new IOException("Image request failed with response code " + conn.getResponseCode());
		}
		// Wraps the stream in a 32 KB buffer and attaches the server's Content-Length.
		return new ContentLengthInputStream(new BufferedInputStream(imageStream, BUFFER_SIZE),
				conn.getContentLength());
	}

	protected boolean isOkResponse(HttpURLConnection conn) throws IOException {
		return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
	}

	protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
		String encodedUrl = Uri.encode(url, URL_SAFE_CHARS);
		HttpURLConnection conn = (HttpURLConnection) new URL(encodedUrl).openConnection();
		// The connection attempt times out after 5 s and each read after 10 s.
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		return conn;
	}
}
