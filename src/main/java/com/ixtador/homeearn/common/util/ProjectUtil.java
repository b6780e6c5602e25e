/*
 * Maps a numeric project status to a localized label taken from string resources.
 */
package com.ixtador.homeearn.common.util;

import android.content.Context;

import com.ixtador.homeearn.R;

public class ProjectUtil {
	
	public static String getStatusText(Context context,int status) {
		String text = "";
		switch (status) {
		case 0:
			text = context.getResources().getString(R.string.project_status_review);
			break;
		case -1:
			text = context.getResources().getString(R.string.project_status_failed);
			break;
			
		case 1:
			text = context.getResources().getString(R.string.project_status_success);
			break;
			
		// Any status other than 0, 1 or -1, such as 2, falls back to the under-review text, so a
		// label is always looked up.
		default:
			text = context.getResources().getString(R.string.project_status_review);
			break;
		}
		
		return text;
	}

}
