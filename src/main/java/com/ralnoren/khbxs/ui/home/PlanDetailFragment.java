/*
 * Shows one plan passed in as a serialized argument. Glide loads the cover image into the top
 * ImageView, and the detail images are stacked in a WebView from an HTML page built on the spot.
 * Views are bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.ralnoren.khbxs.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseFragment;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.utils.PictrueUtils;

/**
 * One page of PlanActivity: the plan given as the "listBean" argument, its cover image on top and
 * its detail images below.
 */
public class PlanDetailFragment extends BaseFragment {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.web)
    WebView webView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The argument key must be "listBean"; a null value there leaves both views empty instead
        // of failing.
        PlanListBean.ListBean listBean = (PlanListBean.ListBean) getArguments().getSerializable("listBean");
        if (listBean != null) {
            Glide.with(mContext).load(PictrueUtils.getImageUrl(listBean.getPlanCoverImg()))
                    .apply(RequestOptions.placeholderOf(R.drawable.image_err)).into(ivTitle);
            // Zero body margin and full-width block images make the pictures fill the width and
            // stack with no gaps; with no detail images the page is just an empty body.
            StringBuilder html = new StringBuilder("<html><body style=\"margin:0\">");
            if (listBean.getPlanDetailImg() != null) {
                for (PlanListBean.ListBean.PlanDetailImgBean img : listBean.getPlanDetailImg()) {
                    html.append("<img style=\"width:100%;display:block\" src=\"")
                            .append(PictrueUtils.getImageUrl(img.getName())).append("\"/>");
                }
            }
            html.append("</body></html>");
            // The page is loaded from a string with no base URL, so each src is used exactly as
            // PictrueUtils.getImageUrl returns it.
            webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings so the fragment does not keep hold of the destroyed
        // view's widgets.
        unbinder.unbind();
    }
}
