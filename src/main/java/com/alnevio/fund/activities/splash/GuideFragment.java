/*
 * Shows one image in a fragment. The image's drawable resource ID is passed in the fragment
 * arguments, which the system keeps when it recreates the fragment.
 */
package com.alnevio.fund.activities.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnevio.fund.R;

public class GuideFragment extends Fragment {
    private int imageResId;

    public static final GuideFragment newInstance(int imageResId) {
        GuideFragment f = new GuideFragment();
        Bundle bdl = new Bundle();
        bdl.putInt("img_res_id", imageResId);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.guide,null);
        // Reads the ID under the same key newInstance stores it with; a fragment built without
        // newInstance has no arguments bundle here.
        imageResId = getArguments().getInt("img_res_id");
        ImageView img = (ImageView) v.findViewById(R.id.guide_image);
        img.setImageResource(imageResId);
        return v;
    }
}
