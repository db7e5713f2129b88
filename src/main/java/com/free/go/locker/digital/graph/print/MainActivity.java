/*
 * Main screen that lets the user rate this app and either apply the theme or obtain the external
 * lock-screen package, depending on whether that package is installed. onCreate builds the click
 * listeners, then checkGoLockerInstalled picks the button label and attaches the matching
 * listener. onResume repeats that check so the button changes after the user comes back from
 * installing. Getting the package first tries a market search and falls back to a download service
 * with a stored or default URL. Pressing back opens an exit dialog with exit, rate and cancel
 * choices.
 */
package com.free.go.locker.digital.graph.print;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends Activity {
	Dialog exitDialog ;
	ImageView inHouseAdNameImgVw ;
	TextView inHouseAdNameTxt ;
	ProgressBar inHouseProgressBar ;
	/**
	 * Backing list for CustomAdapter: its size is the row count and each row reads one entry by
	 * position, so an empty list gives zero rows.
	 */
	ArrayList<AppDetails> appDetails = new ArrayList<MainActivity.AppDetails>() ;
	InHouseAdAppDetail inHouseAdAppDetail ;
	ImageLoader imageLoader ;
	ImageLoader imageLoaderBackPressed = new ImageLoader(this) ;
	RelativeLayout admobView;
	Typeface bebasface, sensationFace;
	Button setThemeBtn ;
	/**
	 * Both listeners are assigned in onCreate before the first installed check, which attaches one
	 * of them to setThemeBtn.
	 */
	View.OnClickListener setThemeListener, downloadGoLockerListener ;
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_activity_layout) ;
		
		findViewById(R.id.rate_this_app_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Points at this app's own store page, built from the package name reported at
				// runtime.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
				GOLockerInstallDialog.safeStartActivity(getApplicationContext(), browserIntent);
			}
		});
		
		setThemeListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// getLaunchIntentForPackage returns null when the package has no launchable
				// activity, so the intent handed on can be null.
				Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.jiubang.goscreenlock");
				GOLockerInstallDialog.safeStartActivity(getApplicationContext(), launchIntent);
			}
		} ;
		downloadGoLockerListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String marketUri = "market://search?q=pname:com.jiubang.goscreenlock";
				// When opening the market is reported as failed, a URL saved under the preference
				// key downloadUrl is used, or the built-in default if none was stored.
				if (!GOLockerInstallDialog.gotoMarket(getApplicationContext(), marketUri)) {
					// 使用界面提供的下载链接，直接下载
					// 下载地址
					String url = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("downloadUrl", "https://203.0.113.10/soft/golocker/GOLocker.apk");
					gotoDownloadFileDirectly(url);
				}
			}
		} ;
		setThemeBtn = (Button)findViewById(R.id.start_go_launcher_btn) ;
		// The button and both listeners must already exist here, because the check sets the label
		// and attaches one of the listeners.
		checkGoLockerInstalled() ;
		
		imageLoader = new ImageLoader(getApplicationContext()) ;
		
	}
	/**
	 * An absent package gives a toast, a download label and the download listener, and a present
	 * one gives the theme label and the launch listener. Each call replaces the previous listener,
	 * so calling it repeatedly leaves only the current choice attached.
	 */
	void checkGoLockerInstalled(){
		Functions functions = new Functions(getApplicationContext()) ;
		//checking whether golocker installed
		boolean goLockerInstalled = functions.isPackageInstalled("com.jiubang.goscreenlock") ;
		if(!goLockerInstalled){
			Toast.makeText(getApplicationContext(), "Please download Go Locker", Toast.LENGTH_LONG).show() ;
			setThemeBtn.setText("D/W Go Locker") ;
			setThemeBtn.setOnClickListener(downloadGoLockerListener) ;
		}
		else
		{
			setThemeBtn.setText("Set Theme") ;
			setThemeBtn.setOnClickListener(setThemeListener) ;
		}
	}
	@Override
	public void onResume(){
		super.onResume() ;
		// The check runs again on every resume so the button switches to the theme action once the
		// package was installed meanwhile; any exception is only logged.
		try {
			checkGoLockerInstalled() ;
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onBackPressed(){
		// A new dialog is built on each back press instead of finishing at once, and the ad name
		// text and image start out invisible.
		exitDialog = new Dialog(this) ;
		exitDialog.setContentView(R.layout.in_house_ad_dialog) ;
		exitDialog.setTitle(R.string.exiting) ;
		inHouseAdNameTxt = (TextView)exitDialog.findViewById(R.id.inHouseAdNameTxt) ;
		inHouseAdNameTxt.setVisibility(View.INVISIBLE) ;
		inHouseAdNameImgVw = (ImageView)exitDialog.findViewById(R.id.inHouseAdNameImgVw1) ;
		inHouseAdNameImgVw.setVisibility(View.INVISIBLE) ;
		inHouseProgressBar = (ProgressBar)exitDialog.findViewById(R.id.loadInHouseAdProgressBar) ;
		
		
		exitDialog.findViewById(R.id.yesBtn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before finish so it is not left attached to the
				// finishing activity.
				exitDialog.dismiss() ;
				finish() ;
			}
		}) ;
		
		exitDialog.findViewById(R.id.rateThisAppBtn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				exitDialog.dismiss() ;
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
				GOLockerInstallDialog.safeStartActivity(getApplicationContext(), browserIntent);
			}
		}) ;
		
		// Cancel only closes the dialog and leaves the activity running.
		exitDialog.findViewById(R.id.noBtn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				exitDialog.dismiss() ;
			}
		}) ;
		exitDialog.show() ;
		
	}
	
	/**
	 * Holds one listed app's data; every field starts as an empty string, so getters return empty
	 * text rather than null unless a setter was given null.
	 */
	class AppDetails{
		String appName = "", packageName = "", iconImageName = "", price = "", desc = "" ;

		public String getAppName() {
			return appName;
		}

		public void setAppName(String appName) {
			this.appName = appName;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public String getIconImageName() {
			return iconImageName;
		}

		public void setIconImageName(String iconImageName) {
			this.iconImageName = iconImageName;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}
		
		
		
	}
	
	/**
	 * Supplies one row per entry of appDetails, showing the app name and loading its icon through
	 * imageLoader.
	 */
	public class CustomAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			return appDetails.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id, so an id stays tied to an entry only while the
			// list order is unchanged.
			return position ;
		}

		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_icon,parent, false) ;
			TextView appNameTxt = (TextView)view.findViewById(R.id.appNameTxt) ;
			appNameTxt.setText(appDetails.get(position).getAppName()) ;
			appNameTxt.setTypeface(bebasface) ;
			
			ImageView appIconImgVw = (ImageView)view.findViewById(R.id.appIconImgVw) ;
			// The icon address is a fixed base path plus the entry's icon name and .png; for
			// example, icon name clock ends in images/clock.png. imageLoader must already have
			// been created in onCreate.
			imageLoader.DisplayImageOnImageVw("http://apps.example/moreapp_phps/locker_apps/images/" + appDetails.get(position).getIconImageName() + ".png", MainActivity.this, appIconImgVw);
			
			return view;
		}

	}
	
	/**
	 * Ad entry whose three values are set once in the constructor and only read afterwards.
	 */
	class InHouseAdAppDetail{
		String appName = "", imageURL = "", packageName = "" ;

		public InHouseAdAppDetail(String appName, String imageURL,
				String packageName) {
			this.appName = appName;
			this.imageURL = imageURL;
			this.packageName = packageName;
		}

		public String getAppName() {
			return appName;
		}

		public String getImageURL() {
			return imageURL;
		}

		public String getPackageName() {
			return packageName;
		}
		
	}
	
	private void gotoDownloadFileDirectly(String url)
	{
		// 直接下载文件
		Intent intent = new Intent();
		// An explicit intent to GoDownloadService that carries the file name and URL as extras
		// under the keys downloadFileName and downloadUrl.
		intent.setClass(MainActivity.this, GoDownloadService.class);
		intent.putExtra("downloadFileName", "GO Locker");
		intent.putExtra("downloadUrl", url);
		startService(intent);
		
	}

	/**
	 * True only when an active network exists and is both available and connected; with no active
	 * network the null check short-circuits and returns false.
	 */
	private boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected();
	}
}
