package com.free.go.locker.digital.graph.print;

import android.content.Context;

public class ImageLoader2 {
	Context context ;
	public ImageLoader2(Context context) {
		this.context = context ;
	}
}
