package com.ralnoren.khbxs.ui.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pager adapter over a fixed list of image views. Each page adds the view at its position to the
 * container and returns that same view as the page key, which isViewFromObject then compares by
 * identity.
 */
class GuidePageAdapter extends PagerAdapter {

    private List<ImageView> imageViews;

    public GuidePageAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages.
        if (imageViews != null) {
            return imageViews.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the list keeps it, so the same instance is added again when the
        // page returns.
        container.removeView(imageViews.get(position));
    }

}
