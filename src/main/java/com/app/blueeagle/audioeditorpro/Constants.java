/*
 * Names the private preferences file used by AppUtils, plus a key string.
 */
package com.app.blueeagle.audioeditorpro;

public class Constants {	
	public static final String NAME_SHARED_PREFENCES = "shared_prefences";
	public static final String  SEARCH_KEY_WORD = "search_key_word";
}
