/*
 * Maps adapter positions onto an optional header followed by the sections in mList. headerCount is
 * 0 or 1; when a header is set it takes position 0, and every section position is shifted by that
 * count. Each section row shows its name, plus the title and middle image of its first advert,
 * with a blank title and the placeholder image when there is no advert. Tapping a section starts
 * FeaturedMoreAactivity with the section's name and its index in mList.
 */
package com.ralnoren.khbxs.adapter.find.featured;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.bean.find.FeaturedDetailsBean;
import com.ralnoren.khbxs.ui.find.featured.FeaturedMoreAactivity;

import java.util.List;

/**
 * The find tab's list: an optional header view (addHeader) on top, then one row per featured
 * section with its name and its first advert. A tap on a section opens all of its adverts in
 * FeaturedMoreAactivity (extras title and finalPosition, the section's index in the list).
 */
public class FeaturedDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SECTION = 1;

    private final List<FeaturedDetailsBean.AdvertPosilBean> mList;
    private final Context mContext;
    private View mHeaderView;

    public FeaturedDetailsListAdapter(List<FeaturedDetailsBean.AdvertPosilBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * Adding a header shifts every section down one position, so the whole list is redrawn.
     */
    public void addHeader(View header) {
        mHeaderView = header;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is TYPE_HEADER and every later position is TYPE_SECTION;
        // without one, all positions are sections.
        return position < headerCount() ? TYPE_HEADER : TYPE_SECTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Gives the header full width and its own content height when it has no layout params
            // yet.
            if (mHeaderView.getLayoutParams() == null) {
                mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // An empty holder subclass around the given view; onBindViewHolder leaves it
            // untouched.
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        return new SectionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_featured_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SectionViewHolder)) {
            return;
        }
        SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        // Example: with a header and three sections, position 2 gives finalPosition 1, the second
        // section; without a header, position 2 would be the third section.
        final int finalPosition = position - headerCount();
        final FeaturedDetailsBean.AdvertPosilBean section = mList.get(finalPosition);
        sectionHolder.tvName.setText(section.getName());
        FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean first =
                section.getAdvert_all() == null || section.getAdvert_all().isEmpty() ? null : section.getAdvert_all().get(0);
        sectionHolder.tvTitle.setText(first == null ? null : first.getMain_title());
        String image = first == null || first.getImages() == null ? null : first.getImages().getMiddleImg();
        // A null image URL leaves the image_err placeholder showing.
        Glide.with(mContext).load(image).apply(RequestOptions.placeholderOf(R.drawable.image_err)).into(sectionHolder.ivImg);
        sectionHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeaturedMoreAactivity.class);
                intent.putExtra("title", section.getName());
                // The index in mList, not the adapter position, so the header is not counted.
                intent.putExtra("finalPosition", finalPosition);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Header plus sections; a null list counts as no sections, leaving only the header.
        return headerCount() + (mList == null ? 0 : mList.size());
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivImg;
        final TextView tvTitle;

        SectionViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_section_name);
            ivImg = (ImageView) view.findViewById(R.id.iv_featured_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_featured_title);
        }
    }
}
