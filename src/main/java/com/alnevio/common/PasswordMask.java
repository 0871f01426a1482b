/*
 * Password display transformation. getTransformation wraps the text in a MaskedSequence whose
 * charAt shows the characters before maskStart and the one at revealIndex and masks the rest with
 * '*'; length and subSequence pass straight through to the source. The constructor sets maskStart
 * to 6 and revealIndex to -1, which means the last character.
 */
package com.alnevio.common;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

final class PasswordMask extends PasswordTransformationMethod {
    /** index of the character left visible, -1 for the last one */
    final int revealIndex;
    /** characters from this index on are masked */
    final int maskStart;

    PasswordMask() {
        super();
        revealIndex = -1;
        maskStart = 6;
    }

    /* (non-Javadoc)
     * @see android.text.method.PasswordTransformationMethod#getTransformation(java.lang.CharSequence, android.view.View)
     */
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    final class MaskedSequence implements CharSequence {

        private CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public final char charAt(int index) {
            // -1 is resolved on each call against the current length, so the visible character
            // follows the end of the text.
            int tmpReveal = revealIndex;
            if (tmpReveal == -1) {
                tmpReveal = length() - 1;
            }
            // With maskStart 6 and text "abcdefghij" (length 10), indexes 0-5 and 9 show as typed
            // and 6-8 become '*', giving "abcdef***j".
            return (index >= maskStart && index != tmpReveal ? '*' : source.charAt(index));
        }

        @Override
        public final int length() {
            return source.length();
        }

        @Override
        public final CharSequence subSequence(int start, int end) {
            // Returns the source range itself, not masked characters.
            return source.subSequence(start, end);
        }

    }
}
