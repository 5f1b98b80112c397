/*
 * Shows a list of UserShopBean items as rows, each with an image and a description, and reports
 * row taps to one registered listener. The list given to the constructor is held by reference.
 * getItemCount reads its size, and onBindViewHolder indexes into it by adapter position. Each
 * row's child views come from CompanyShowViewHolder, whose fields ButterKnife fills.
 */
package com.ralnoren.khbxs.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.ui.home.bean.UserShopBean;

import java.util.ArrayList;
import java.util.List;

public class WelfareAssociationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<UserShopBean> userShopList = new ArrayList<>();


    /**
     * Keeps the caller's list object itself, so the default empty list is always replaced. A null
     * argument makes getItemCount return 0.
     */
    public WelfareAssociationAdapter(Context mContext, List<UserShopBean> userShopList) {
        this.mContext = mContext;
        this.userShopList = userShopList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.item_welfare_association, null);
        // Every row uses this single holder type, which is why onBindViewHolder can cast without
        // checking viewType.
        return new CompanyShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
        CompanyShowViewHolder viewHolder = (CompanyShowViewHolder) baseViewHolder;
        final UserShopBean userShopBean = userShopList.get(position);
        // The icon_header placeholder shows while Glide loads the image, so a recycled row does
        // not keep the previous item's picture in the meantime.
        Glide.with(mContext).load(userShopBean.getBannercarouselURL()).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(viewHolder.mItemImg);
        viewHolder.mItemName.setText(userShopBean.getShare_describe());
        // Each bind sets a new listener, replacing the one from the row's earlier item, and passes
        // the bound position and bean. A listener must have been set through
        // setOnWelfareAssociationItemClickListener before any row is tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWelfareAssociationItemClickListener.welfareAssociationItemClick(position, userShopBean);
            }
        });

    }

    static class CompanyShowViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_img)
        ImageView mItemImg;
        @BindView(R.id.item_name)
        TextView mItemName;

        CompanyShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list, and otherwise the list size; for example,
        // three beans give three rows.
        if (userShopList != null && userShopList.size() > 0) {
            return userShopList.size();
        } else {
            return 0;
        }
    }


    private OnWelfareAssociationItemClickListener onWelfareAssociationItemClickListener;

    public void setOnWelfareAssociationItemClickListener(OnWelfareAssociationItemClickListener onWelfareAssociationItemClickListener) {
        this.onWelfareAssociationItemClickListener = onWelfareAssociationItemClickListener;
    }

    public interface OnWelfareAssociationItemClickListener {
        void welfareAssociationItemClick(int position, UserShopBean userShopBean);
    }
}
