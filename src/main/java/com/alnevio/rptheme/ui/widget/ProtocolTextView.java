/*
 * Text view whose 《…》 segments become tappable tags; every constructor runs init, which sets the
 * tag pattern and wires ProtocolClickListener.
 */
package com.alnevio.rptheme.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.ui.widget.TagTextView;

public class ProtocolTextView extends TagTextView {

    @SuppressWarnings("unused")
    private static final String TAG = ProtocolTextView.class.getSimpleName();

    public ProtocolTextView(Context context) {
        super(context);

        init();
    }

    public ProtocolTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProtocolTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The reluctant .*? makes each 《…》 pair match separately, so two titles give two matches,
        // not one spanning both.
        setDefaultPattern("《.*?》");
        // clickListener2 is already set here, because field initializers run when the super
        // constructor returns, before init.
        setOnTagClickListener(clickListener2);
    }

    /**
     * Returns the first constant, in declaration order, whose title occurs anywhere in the text;
     * null or empty text, or no match, gives null.
     */
    public static H5Constants findByTitle(String title) {
        H5Constants h5Protocol = null;
        if (!TextUtils.isEmpty(title)) {
            for (H5Constants h5 : H5Constants.values()) {
                if (title.contains(h5.getTitle())) {
                    h5Protocol = h5;
                    break;
                }
            }
        }
        return h5Protocol;
    }

    public TagClickListener clickListener2 = new ProtocolClickListener(this);
}
