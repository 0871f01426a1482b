/*
 * Holds input filters for text fields. AmountInputFilter builds the text that the pending edit
 * would produce and rejects the edit when that text fails the amount pattern.
 */
package com.alnevio.fund.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InputFilters {
	
	 /**
	 * 限制最多输入二位小数
	 */
	 public static final class AmountInputFilter implements InputFilter {

		/**
		 * Accepts up to 19 digits with an optional dot and at most two decimals, or an empty
		 * string, or a lone dot: "12.34" passes and "12.345" fails.
		 */
		Pattern pattern=Pattern.compile("[0-9]{0,19}+((\\.[0-9]{0,2})?)||(\\.)?");
		 
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			CharSequence result = "";
			if (dest != null) {
				StringBuilder sb = new StringBuilder(dest.toString());
				sb.replace(dstart, dend, source.toString());
				result = sb;
			}
			
			Matcher matcher=pattern.matcher(result);
			if(!matcher.matches()){
				// Returning an empty string drops the typed source; returning null keeps the edit
				// as typed.
				return "";
			}
			
			return null;
		}
	 }

}
