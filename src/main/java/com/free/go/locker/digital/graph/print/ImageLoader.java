/*
 * Shows a remote image in an ImageView: each call starts its own thread that opens the URL and
 * decodes the stream, then hands the bitmap to the activity's UI thread, where views may be
 * changed.
 */
package com.free.go.locker.digital.graph.print;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
	Context context ;
	public ImageLoader(Context context) {
		this.context = context ;
	}
	//fetches the image off the main thread; on failure the view keeps what it shows
	public void DisplayImageOnImageVw(final String url, final Activity activity, final ImageView imageView) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream() ;
					final Bitmap bitmap = BitmapFactory.decodeStream(in) ;
					in.close() ;
					// decodeStream returns null for data it cannot decode; then nothing is posted
					// and the view is left as is.
					if (bitmap != null) {
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								imageView.setImageBitmap(bitmap) ;
							}
						}) ;
					}
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start() ;
	}
}
