/*
 * Runs MainActivity under native graphics, prints the main button's label and the latest toast,
 * then draws the whole window into a bitmap and writes it out as a PNG.
 */
package com.free.go.locker.digital.graph.print;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

//The start: runs the app as the launcher starts it, prints its screen and saves it as target/main_screen.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.free.go.locker.digital.graph.print") ;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get() ;
		System.out.println("Button: " + ((Button)activity.findViewById(R.id.start_go_launcher_btn)).getText()) ;
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast()) ;
		View decor = activity.getWindow().getDecorView() ;
		// The decor size comes from the layout pass done by setup(); a zero width or height would
		// make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888) ;
		decor.draw(new Canvas(bitmap)) ;
		// The path is relative to the working directory, and the target folder must already exist
		// or the stream cannot be opened.
		FileOutputStream out = new FileOutputStream("target/main_screen.png") ;
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ;
		out.close() ;
	}
}
