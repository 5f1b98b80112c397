/*
 * Fills item_featured_more rows from the advert list held by CommonAdapter. The base class creates
 * and binds rows through the two hooks here, then attaches the tap handler that reports the row's
 * current position and advert.
 */
package com.ralnoren.khbxs.adapter.find.featured;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.adapter.base.CommonAdapter;
import com.ralnoren.khbxs.bean.find.FeaturedDetailsBean;

import java.util.List;

/**
 * Every advert of one featured section: its picture and main title. Taps go to the base class's
 * OnItemClickListener.
 */
public class FeaturedMoreAdapter extends CommonAdapter<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> {

    public FeaturedMoreAdapter(Context context, List<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> datas) {
        super(context, datas);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreViewHolder(layoutInflater.inflate(R.layout.item_featured_more, parent, false));
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCommonCreateViewHolder only ever makes MoreViewHolder.
        MoreViewHolder moreHolder = (MoreViewHolder) holder;
        FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean bean = datas.get(position);
        moreHolder.tvTitle.setText(bean.getMain_title());
        // An advert without images loads a null URL, which leaves the image_err placeholder
        // showing.
        String image = bean.getImages() == null ? null : bean.getImages().getMiddleImg();
        Glide.with(context).load(image).apply(RequestOptions.placeholderOf(R.drawable.image_err)).into(moreHolder.ivImg);
    }

    static class MoreViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvTitle;

        MoreViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.iv_featured_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_featured_title);
        }
    }
}
