/*
 * Robolectric tests launch MainActivity from its launcher intent and check what it starts, shows
 * and toasts. Helpers shape the shadow package manager: installGoLocker adds the package,
 * installActivity adds a component with a filter so intents resolve, and checkActivities(true)
 * makes starts with no match throw, as on a device without that app. downloadWithoutStore serves a
 * file from a local HTTP server and runs the download service in this process; stopServer closes
 * it after each test.
 */
package com.free.go.locker.digital.graph.print;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String GO = "com.jiubang.goscreenlock" ;
	Application app = RuntimeEnvironment.getApplication() ;
	HttpServer server ;

	/**
	 * Frees the port taken by downloadWithoutStore; tests that never start a server leave it null.
	 */
	@After
	public void stopServer() {
		if (server != null) server.stop(0) ;
	}

	/**
	 * setup runs create, start and resume, leaving the activity shown as after a launcher tap.
	 */
	ActivityController<MainActivity> launch() {
		return Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup() ;
	}

	Button setThemeBtn(ActivityController<MainActivity> controller) {
		return (Button)controller.get().findViewById(R.id.start_go_launcher_btn) ;
	}

	void installActivity(String pkg, String action, String category, String scheme, String type) throws Exception {
		ComponentName name = new ComponentName(pkg, pkg + ".Main") ;
		IntentFilter filter = new IntentFilter(action) ;
		filter.addCategory(category) ;
		if (scheme != null) filter.addDataScheme(scheme) ;
		if (type != null) filter.addDataType(type) ;
		// Resolution needs both the component and its filter; with only one, startActivity still
		// finds no match.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(name) ;
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter) ;
	}

	void installGoLocker() {
		PackageInfo info = new PackageInfo() ;
		info.packageName = GO ;
		info.applicationInfo = new ApplicationInfo() ;
		info.applicationInfo.packageName = GO ;
		shadowOf(app.getPackageManager()).installPackage(info) ;
	}

	void assertOpened(String uri) {
		// getNextStartedActivity removes the oldest recorded start, so repeated calls check starts
		// in their order.
		assertEquals(Uri.parse(uri), shadowOf(app).getNextStartedActivity().getData()) ;
	}

	@Test
	public void withoutGoLockerOffersDownloadRatesAndAsksBeforeExiting() {
		ActivityController<MainActivity> controller = launch() ;
		MainActivity activity = controller.get() ;
		assertEquals("Please download Go Locker", ShadowToast.getTextOfLatestToast()) ;
		assertEquals("D/W Go Locker", setThemeBtn(controller).getText()) ;
		String store = "market://details?id=" + app.getPackageName() ;
		activity.findViewById(R.id.rate_this_app_btn).performClick() ;
		assertOpened(store) ;

		// Order matters: noBtn and rateThisAppBtn must leave the activity running, checked on the
		// next pass, and yesBtn comes last so finishing is checked only after it; the store start
		// from rateThisAppBtn is the one read after the loop.
		int[] buttons = { R.id.noBtn, R.id.rateThisAppBtn, R.id.yesBtn } ;
		for (int button : buttons) {
			activity.onBackPressed() ;
			Dialog dialog = ShadowDialog.getLatestDialog() ;
			assertEquals("Exiting", shadowOf(dialog).getTitle()) ;
			assertFalse(activity.isFinishing()) ;
			dialog.findViewById(button).performClick() ;
			assertFalse(dialog.isShowing()) ;
		}
		assertOpened(store) ;
		assertTrue(activity.isFinishing()) ;
	}

	@Test
	public void goLockerInstalledWhileAwayIsSetAsTheme() throws Exception {
		// Paused before the install, so only the work done on resume can switch the button to Set
		// Theme.
		ActivityController<MainActivity> controller = launch().pause() ;
		installGoLocker() ;
		// A launcher activity lets getLaunchIntentForPackage find one; the next test leaves it out
		// and the click starts nothing.
		installActivity(GO, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null, null) ;
		controller.resume() ;
		assertEquals("Set Theme", setThemeBtn(controller).getText()) ;
		setThemeBtn(controller).performClick() ;
		assertEquals(GO, shadowOf(app).getNextStartedActivity().getComponent().getPackageName()) ;
	}

	@Test
	public void goLockerWithoutLauncherActivityStartsNothing() {
		installGoLocker() ;
		ActivityController<MainActivity> controller = launch() ;
		setThemeBtn(controller).performClick() ;
		assertNull(shadowOf(app).getNextStartedActivity()) ;
	}

	@Test
	public void downloadGoesToTheAppStoreWhenOneIsThere() throws Exception {
		shadowOf(app).checkActivities(true) ;
		// The market scheme filter makes market: URIs resolve, so the store path is taken instead
		// of the download.
		installActivity("com.store", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "market", null) ;
		setThemeBtn(launch()).performClick() ;
		assertOpened("market://search?q=pname:" + GO) ;
		assertNull(shadowOf(app).getNextStartedService()) ;
	}

	@Test
	public void withoutAppStoreRateOpensNothingAndDownloadIsHttps() {
		shadowOf(app).checkActivities(true) ;
		MainActivity activity = launch().get() ;
		activity.findViewById(R.id.rate_this_app_btn).performClick() ;
		activity.onBackPressed() ;
		ShadowDialog.getLatestDialog().findViewById(R.id.rateThisAppBtn).performClick() ;
		assertNull(shadowOf(app).getNextStartedActivity()) ;
		activity.setThemeBtn.performClick() ;
		// No downloadUrl preference is set here, so this is the URL the activity uses by default.
		assertTrue(shadowOf(app).getNextStartedService().getStringExtra("downloadUrl").startsWith("https://")) ;
	}

	//no app store: the button starts GoDownloadService, which is then run with that very intent
	Intent downloadWithoutStore(String path) throws Exception {
		// Port 0 lets the system pick a free port, read back through getAddress below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0) ;
		server.createContext("/GOLocker.apk", exchange -> {
			exchange.sendResponseHeaders(200, 3) ;
			OutputStream body = exchange.getResponseBody() ;
			body.write(new byte[] { 1, 2, 3 }) ;
			body.close() ;
		}) ;
		server.start() ;
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + path ;
		// The assertion on the started intent shows that the activity takes its download URL from
		// this preference.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("downloadUrl", url).commit() ;
		shadowOf(app).checkActivities(true) ;
		// File scheme and APK type match the view intent GoDownloadService builds, so its
		// startActivity resolves under checkActivities.
		installActivity("com.installer", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "file", "application/vnd.android.package-archive") ;
		setThemeBtn(launch()).performClick() ;
		Intent started = shadowOf(app).getNextStartedService() ;
		assertEquals(GoDownloadService.class.getName(), started.getComponent().getClassName()) ;
		assertEquals(url, started.getStringExtra("downloadUrl")) ;
		assertEquals("GO Locker", started.getStringExtra("downloadFileName")) ;
		// create() runs onCreate, which makes the Handler; onHandleIntent is then called directly,
		// on the test thread.
		Robolectric.buildIntentService(GoDownloadService.class, started).create().get().onHandleIntent(started) ;
		// Runs the toast Runnables posted to the main looper so that ShadowToast records them.
		shadowOf(Looper.getMainLooper()).idle() ;
		// Null when the service returned before starting the installer.
		return shadowOf(app).getNextStartedActivity() ;
	}

	@Test
	public void downloadsGoLockerDirectlyAndOpensTheInstaller() throws Exception {
		Intent installer = downloadWithoutStore("/GOLocker.apk") ;
		File file = new File(app.getExternalFilesDir(null), "GO Locker.apk") ;
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(file.toPath())) ;
		assertEquals(Uri.fromFile(file), installer.getData()) ;
		assertEquals("application/vnd.android.package-archive", installer.getType()) ;
	}

	@Test
	public void failedDownloadSaysSoAndOpensNothing() throws Exception {
		// The server has no context for this path and answers 404, so openStream throws an
		// IOException, the fail toast is shown and no activity starts.
		assertNull(downloadWithoutStore("/missing.apk")) ;
		assertEquals(app.getString(R.string.server_download_fail), ShadowToast.getTextOfLatestToast()) ;
	}
}
