/*
 * Feeds a ViewPager with one ImageFragment per address. getItem creates a fresh fragment that
 * holds only its address in its arguments, and the state-saving base class may destroy and
 * recreate pages as the user swipes. getCount treats a null list as zero pages.
 */
package com.galnelor.doc.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnelor.doc.R;
import com.galnelor.doc.util.ImageLoadUtils;

import java.util.ArrayList;

/**
 * Pages of PhotoViewActivity: one ImageFragment per picture address.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<String> mUrls;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls) {
        super(fm);
        // The list is kept by reference, not copied.
        mUrls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mUrls.get(position));
    }

    @Override
    public int getCount() {
        return mUrls == null ? 0 : mUrls.size();
    }

    /**
     * Shows one picture.
     */
    public static class ImageFragment extends Fragment {
        private static final String KEY_URL = "url";

        public static ImageFragment newInstance(String url) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            // The address travels in the arguments, so a fragment the system recreates from saved
            // state still knows which picture to load.
            args.putString(KEY_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.item_image_page, container, false);
            ImageView ivImage = root.findViewById(R.id.iv_item_image);
            // Missing arguments give a null address, which is passed on with the placeholder.
            String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
            ImageLoadUtils.loadImage(getContext(), url, ivImage, R.drawable.ic_placeholder);
            return root;
        }
    }
}
