/*
 * Reports whether a package is installed by trying to create a context for that package name, and
 * treats the name-not-found exception as not installed.
 */
package com.free.go.locker.digital.graph.print;

import android.content.Context;
import android.content.pm.PackageManager;

public class Functions{
	Context context ;
	public Functions(Context context) {
		this.context = context ;
		
	}
	boolean isPackageInstalled(String packageName){
		boolean installed = false ;
		try {
			context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY) ;
			installed = true ;
		} 
		catch (PackageManager.NameNotFoundException e) {
			
		}
		
		return installed ;
	}
}
