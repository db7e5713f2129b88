package com.free.go.locker.digital.graph.print;

import android.content.Context;
import android.content.pm.PackageManager;

public class Functions{
	Context context ;
	public Functions(Context context) {
		this.context = context ;
		
	}
	boolean isExistSkin(String packageName){
		boolean boo = false ;
		try {
			context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY) ;
			boo = true ;
		} 
		catch (PackageManager.NameNotFoundException e) {
			
		}
		
		return boo ;
	}
}
