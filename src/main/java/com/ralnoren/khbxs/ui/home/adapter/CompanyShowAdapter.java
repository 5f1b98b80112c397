/*
 * Feeds a RecyclerView with company entries, each drawn as an image, a name and a share
 * description, and reports taps on a row to a single listener. udpateCompanyData replaces the
 * whole list and the facticity value, then asks for a full redraw. onBindViewHolder reads entry i
 * from that list, and getItemCount reports its size, treating a null list as empty. Each holder
 * finds its row views through ButterKnife when it is built.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.ui.home.bean.UserShopBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; udpateCompanyData later
     * swaps in the bean's list object itself rather than filling this one.
     */
    private List<UserShopBean> userShopList = new ArrayList<UserShopBean>();
    private int         facticity;
    private OnCompanyItemClickListener onCompanyItemClickListener;

    public CompanyShowAdapter( Context context ) {
        this.mContext = context;
    }

    public void udpateCompanyData( UserShopListBean userShopListBean ) {
        facticity = userShopListBean.getFacticity();
        userShopList = userShopListBean.getList();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup viewGroup, int i ) {
        // Inflated with no parent, so the row's root gets its layout params from the RecyclerView
        // rather than from the layout file's root attributes.
        View itemView = View.inflate( mContext, R.layout.item_company_layout, null );
        return new CompanyShowViewHolder( itemView );
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder viewHolder, int i ) {
        // The click closure captures this position and bean at bind time, so a tap reports the
        // index and entry the row had when it was last bound.
        final int position = i;
        CompanyShowViewHolder holder = (CompanyShowViewHolder)viewHolder;
        final UserShopBean userShopBean = userShopList.get(i);
        Glide.with( mContext ).load( userShopBean.getBannercarouselURL() )
                .apply( RequestOptions.placeholderOf( R.drawable.image_err ) ).into( holder.mItemImg );

        holder.mItemName.setText( userShopBean.getName() );
        holder.mItemLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                onCompanyItemClickListener.companyItemClick( position,userShopBean );
            }
        });
        holder.mNormalShow.setText( userShopBean.getShare_describe() );
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        if ( userShopList == null || userShopList.size() <= 0 ){
            return 0;
        }
        return userShopList.size();
    }

    static class CompanyShowViewHolder extends RecyclerView.ViewHolder{

        @BindView( R.id.item_layout )
        RelativeLayout mItemLayout;
        @BindView( R.id.item_img )
        ImageView      mItemImg;
        @BindView( R.id.item_name )
        TextView       mItemName;
        @BindView( R.id.tv_normal_show )
        TextView       mNormalShow;

        CompanyShowViewHolder( View itemView ) {
            super( itemView );
            ButterKnife.bind( this,itemView );
        }
    }

    public interface OnCompanyItemClickListener {
        void companyItemClick( int i,UserShopBean bean);
    }

    public void setOnCompanyItemClickListener( OnCompanyItemClickListener onCompanyItemClickListener ) {
        this.onCompanyItemClickListener = onCompanyItemClickListener;
    }



}
