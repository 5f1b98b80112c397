/*
 * Binds the fifteen view fields of EditPrivateConfInfoActivity by looking up each id in a source
 * view. It also attaches a debounced click listener to the conf-name row that forwards to
 * onViewClicked. unbind nulls every field and detaches that listener, and it may run once per
 * instance; a second call throws.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;

public class EditPrivateConfInfoActivity_ViewBinding implements Unbinder {
  private EditPrivateConfInfoActivity target;

  /**
   * The row is kept here so unbind can still remove its listener after the target's field has been
   * cleared.
   */
  private View llConfNameUserInfoView;

  @UiThread
  public EditPrivateConfInfoActivity_ViewBinding(EditPrivateConfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPrivateConfInfoActivity_ViewBinding(final EditPrivateConfInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'tvConfId'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvConfName = Utils.findRequiredViewAsType(source, R.id.tv_conf_name, "field 'tvConfName'", TextView.class);
    // The row is fetched as a plain View because it is both a field and a click source; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_conf_name_user_info, "field 'llConfNameUserInfo' and method 'onViewClicked'");
    target.llConfNameUserInfo = Utils.castView(view, R.id.ll_conf_name_user_info, "field 'llConfNameUserInfo'", LinearLayout.class);
    llConfNameUserInfoView = view;
    // A debounced listener collapses a quick burst of taps, so a single burst cannot start the
    // name editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row itself, so its id matches the only case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cnivBeforeHost = Utils.findRequiredViewAsType(source, R.id.cniv_before_host, "field 'cnivBeforeHost'", ChooseNormalItemView.class);
    target.cnivPublicConf = Utils.findRequiredViewAsType(source, R.id.cniv_public_conf, "field 'cnivPublicConf'", ChooseNormalItemView.class);
    target.cnivLiveConf = Utils.findRequiredViewAsType(source, R.id.cniv_live_conf, "field 'cnivLiveConf'", ChooseNormalItemView.class);
    target.cnivHostVideo = Utils.findRequiredViewAsType(source, R.id.cniv_host_video, "field 'cnivHostVideo'", ChooseNormalItemView.class);
    target.cnivMemberVideo = Utils.findRequiredViewAsType(source, R.id.cniv_member_video, "field 'cnivMemberVideo'", ChooseNormalItemView.class);
    target.cnivUserOnly = Utils.findRequiredViewAsType(source, R.id.cniv_user_only, "field 'cnivUserOnly'", ChooseNormalItemView.class);
    target.etMainPassword = Utils.findRequiredViewAsType(source, R.id.et_main_password, "field 'etMainPassword'", EditText.class);
    target.tvLiveId = Utils.findRequiredViewAsType(source, R.id.tv_live_id, "field 'tvLiveId'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLivePsd = Utils.findRequiredViewAsType(source, R.id.tv_live_psd, "field 'tvLivePsd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPrivateConfInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfId = null;
    target.headerView = null;
    target.tvConfName = null;
    target.llConfNameUserInfo = null;
    target.etPassword = null;
    target.cnivBeforeHost = null;
    target.cnivPublicConf = null;
    target.cnivLiveConf = null;
    target.cnivHostVideo = null;
    target.cnivMemberVideo = null;
    target.cnivUserOnly = null;
    target.etMainPassword = null;
    target.tvLiveId = null;
    target.tvLiveName = null;
    target.tvLivePsd = null;

    // Without this line the row would keep a listener that holds the unbound activity.
    llConfNameUserInfoView.setOnClickListener(null);
    llConfNameUserInfoView = null;
  }
}
