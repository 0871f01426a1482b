/*
 * TextView that wraps every regex match in its text in a clickable span, which passes the matched
 * text to a TagClickListener. The pattern comes from the TagTextView_pattern styled attribute, or
 * from setDefaultPattern when none was given, and highlight rebuilds all spans from the plain
 * text. A TagTextWatcher calls highlight after each text change. The listener and default-pattern
 * setters call it too, because each span keeps the listener that was current when the span was
 * made.
 */
package com.alnevio.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view that makes the parts of its text matching a regex pattern clickable.
 */
public class TagTextView extends TextView {
    private final static String tag = TagTextView.class.getSimpleName();
    private String defaultPattern;
    private String highlightPattern;
    private TagClickListener clickListener;

    public TagTextView(final Context context) {
        super(context);
        init(null);
    }

    public TagTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TagTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray tarray = getContext().obtainStyledAttributes(attrs, ThemeResources.StyleableRes.TagTextView);
        String pattern = tarray.getString(ThemeResources.StyleableRes.TagTextView_pattern);

        this.highlightPattern = pattern;
        addTextChangedListener(new TagTextWatcher(this));
        CharSequence charSequence = getText();
        // Setting the text again after the watcher is attached makes the watcher highlight text
        // that was inflated from XML.
        setText(charSequence);
    }

    public final void highlight() {
        String text = this.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // The fallback is copied into highlightPattern, so once any pattern is set, a later
            // setDefaultPattern no longer changes it.
            if (TextUtils.isEmpty(highlightPattern) && !TextUtils.isEmpty(defaultPattern)) {
                highlightPattern = defaultPattern;
            }

            if (!TextUtils.isEmpty(highlightPattern)) {
                SpannableString spannableString = new SpannableString(text);
                // The pattern is compiled on every call; an invalid regex throws
                // PatternSyntaxException here.
                Pattern r = java.util.regex.Pattern.compile(highlightPattern);
                Matcher matcher = r.matcher(text);
                while (matcher.find()) {
                    spannableString.setSpan(new TagSpan(matcher.group(), this.clickListener), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Spans are rebuilt from toString(), so earlier spans are dropped and replaced;
                // this setText also fires the watcher, which highlights once more while it is
                // detached.
                setText(spannableString, BufferType.SPANNABLE);
                // LinkMovementMethod routes taps on the text to the ClickableSpans.
                setMovementMethod(new LinkMovementMethod());
            }
        }
    }

    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    public final void setOnTagClickListener(TagClickListener clickListener) {
        this.clickListener = clickListener;
        highlight();
    }

    public final void setDefaultPattern(String defaultPattern) {
        this.defaultPattern = defaultPattern;
        highlight();
    }

    public interface TagClickListener {
        void onTagClick(Context context, String tag);
    }

    // Wrapper class for click event.
    static final class TagSpan extends ClickableSpan {
        String text = null;
        TagClickListener listener;

        public TagSpan(String text, TagClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // remove underline while rendering
        }

        @Override
        public final void onClick(View view) {
            // The tap is reported to NBSEventTrace, then the view's context and the matched text
            // go to the listener; with a null listener, nothing further happens.
            NBSEventTrace.onClickEvent(view);
            final Context context = view.getContext();
            if (context != null && listener != null) {
                listener.onTagClick(context, text);
            }
        }
    }
}
