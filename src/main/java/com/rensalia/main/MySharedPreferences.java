/*
 * Reads int settings from the app's default shared preferences, returning the given default when
 * the key is absent.
 */
package com.rensalia.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MySharedPreferences {
	private final SharedPreferences mPreferences;

	public MySharedPreferences(Context context) {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getInt(String key, int defValue) {
		return mPreferences.getInt(key, defValue);
	}
}
