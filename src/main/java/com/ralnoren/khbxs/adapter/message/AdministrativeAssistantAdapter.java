/*
 * Fills item_administrative_assistant rows from the UserBean list held by CommonAdapter. The base
 * class calls these hooks and adds the tap handler that reports the row's current position and
 * user.
 */
package com.ralnoren.khbxs.adapter.message;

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
import com.ralnoren.khbxs.bean.common.UserBean;

import java.util.List;

/**
 * A list of people: face, nickname and introduction on each row. Taps go to the base class's
 * OnItemClickListener.
 */
public class AdministrativeAssistantAdapter extends CommonAdapter<UserBean> {

    public AdministrativeAssistantAdapter(Context context, List<UserBean> datas) {
        super(context, datas);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(layoutInflater.inflate(R.layout.item_administrative_assistant, parent, false));
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCommonCreateViewHolder only ever makes UserViewHolder.
        UserViewHolder userHolder = (UserViewHolder) holder;
        UserBean userBean = datas.get(position);
        userHolder.tvName.setText(userBean.getNickname());
        userHolder.tvIntroduction.setText(userBean.getIntroduction());
        // icon_header shows while the face loads, and it stays when the face URL is null.
        Glide.with(context).load(userBean.getFace()).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(userHolder.ivFace);
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivFace;
        final TextView tvName;
        final TextView tvIntroduction;

        UserViewHolder(View view) {
            super(view);
            ivFace = (ImageView) view.findViewById(R.id.iv_user_face);
            tvName = (TextView) view.findViewById(R.id.tv_user_name);
            tvIntroduction = (TextView) view.findViewById(R.id.tv_user_introduction);
        }
    }
}
