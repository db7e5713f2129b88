package com.free.go.locker.digital.graph.print;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GOLockerInstallDialog {
	//opens the app store's page; false when no app can take it
	public static boolean gotoMarket(Context context, String marketUri) {
		return safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri))) ;
	}
	//starts intent in a new task; false when it is null or nothing can take it
	public static boolean safeStartActivity(Context context, Intent intent) {
		if (intent == null) {
			return false ;
		}
		try {
			// The flag is needed when the context is not an Activity, such as the application; it
			// is added to the caller's intent itself.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
			context.startActivity(intent) ;
			return true ;
		} 
		catch (ActivityNotFoundException e) {
			return false ;
		}
	}
}
