/*
 * An IntentService: onCreate binds a Handler to the main thread, then each queued intent is
 * handled on a worker thread that copies the URL into app-specific external storage and starts an
 * activity to view the APK. Toasts go back through the handler, because this worker thread has no
 * looper to show them on.
 */
package com.free.go.locker.digital.graph.print;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

//downloads downloadUrl into <downloadFileName>.apk and opens the package installer on it
public class GoDownloadService extends IntentService {
	Handler handler ;
	public GoDownloadService() {
		super("GoDownloadService") ;
	}
	
	@Override
	public void onCreate() {
		super.onCreate() ;
		// Made here, on the main thread, so toast() posts run there; IntentService calls onCreate
		// before any onHandleIntent.
		handler = new Handler() ;
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		toast(R.string.server_begin_download) ;
		File file = new File(getExternalFilesDir(null), intent.getStringExtra("downloadFileName") + ".apk") ;
		try {
			InputStream in = new URL(intent.getStringExtra("downloadUrl")).openStream() ;
			OutputStream out = new FileOutputStream(file) ;
			byte[] buffer = new byte[8192] ;
			// read gives -1 at end of stream, otherwise the byte count n to copy; for example, 3
			// bytes arrive as one pass with n = 3.
			for (int n ; (n = in.read(buffer)) != -1 ; ) {
				out.write(buffer, 0, n) ;
			}
			out.close() ;
			in.close() ;
		} 
		catch (IOException e) {
			toast(R.string.server_download_fail) ;
			// On any IO error the install view is never started.
			return ;
		}
		Intent installIntent = new Intent(Intent.ACTION_VIEW) ;
		installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive") ;
		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
		startActivity(installIntent) ;
	}
	
	void toast(final int resId) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show() ;
			}
		}) ;
	}
}
