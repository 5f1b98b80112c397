/*
 * Binds each shop to a card inflated from item_company_square. The name goes into the text view,
 * and Glide loads the middle carousel picture with an error image as placeholder. Taps go to an
 * optional listener that can be set or replaced at any time.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.content.Context;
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
import com.ralnoren.khbxs.ui.home.bean.UserShopGoodBean;

import java.util.List;

/**
 * The first row of the company square: the shops, each a picture and a name. The list is kept by reference; callers change it and notify. A
 * tap reports the position and the item.
 */
public class CompanySquareAdapter extends RecyclerView.Adapter<CompanySquareAdapter.ItemViewHolder> {

    private final Context mContext;
    private final List<UserShopGoodBean.ListBean.ShopListBean> mList;
    /**
     * Null until set; taps made before then are ignored.
     */
    private OnCompanySquareItemClickListener mListener;

    public CompanySquareAdapter(Context context, List<UserShopGoodBean.ListBean.ShopListBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_company_square, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final UserShopGoodBean.ListBean.ShopListBean bean = mList.get(position);
        // The position is captured when the row is bound, so a tap reports the index the item had
        // at that bind.
        final int finalPosition = position;
        holder.tvName.setText(bean.getName());
        Glide.with(mContext).load(bean.getMiddlecarouselURL())
                .apply(RequestOptions.placeholderOf(R.drawable.image_err)).into(holder.ivImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, not bind time, so one set after binding still
                // receives taps.
                if (mListener != null) {
                    mListener.companySquareItemClick(finalPosition, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return mList == null ? 0 : mList.size();
    }

    public void setOnCompanySquareItemClickListener(OnCompanySquareItemClickListener listener) {
        mListener = listener;
    }

    public interface OnCompanySquareItemClickListener {
        void companySquareItemClick(int position, UserShopGoodBean.ListBean.ShopListBean bean);
    }

    /**
     * Looks up the two child views once per inflated card, so rebinding does not search the layout
     * again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvName;

        ItemViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.iv_square_img);
            tvName = (TextView) view.findViewById(R.id.tv_square_name);
        }
    }
}
