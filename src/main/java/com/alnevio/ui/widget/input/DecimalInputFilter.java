/*
 * Keeps a text field's content a plain decimal number. It splices the proposed edit into the
 * current text, accepts the edit when the whole result matches the pattern, and otherwise drops
 * the inserted text.
 */
package com.alnevio.ui.widget.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter{

	/**
	 * The whole text must match. It may be up to 19 digits with an optional point and at most two
	 * decimals, an empty string, or a lone point. So "12.34" passes, while "12.345" and a run of
	 * 20 digits fail.
	 */
	Pattern pattern=Pattern.compile("[0-9]{0,19}+((\\.[0-9]{0,2})?)||(\\.)?");

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
		//把输入后的字符叠加到原来的字符中
		String sourceText = dest != null ? new StringBuilder(dest.toString()).replace(dstart, dend,
                source.toString()).toString() : "";
		//正则通过就返回null不处理
		if (pattern.matcher(sourceText).matches()) {
			return null;
		}

		//不匹配就返回""代表删除这些字符
		return "";
	}
}
