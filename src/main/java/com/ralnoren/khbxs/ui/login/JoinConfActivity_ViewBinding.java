package com.ralnoren.khbxs.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.EditView.AutoDeleteEditText;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;
import com.ralnoren.khbxs.widget.Item.NormalButton;

/**
 * Butter Knife binding for JoinConfActivity. It assigns the eight view fields from the layout and
 * routes clicks on the join button and the history icon to onViewClicked. Those two views serve as
 * both fields and click sources, so each is found once, cast to its field type and kept so that
 * unbind can detach its listener. unbind nulls every field and may run only once.
 */
public class JoinConfActivity_ViewBinding implements Unbinder {
  private JoinConfActivity target;

  private View btnJoinConfView;
  private View ivOldIdView;

  @UiThread
  public JoinConfActivity_ViewBinding(JoinConfActivity target) {
    // The decor view root means ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinConfActivity_ViewBinding(final JoinConfActivity target, View source) {
    this.target = target;

    View view;
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AutoDeleteEditText.class);
    // The description names both the field and the handler, so an error for a missing id mentions
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_join_conf, "field 'btnJoinConf' and method 'onViewClicked'");
    // castView throws, naming the field, if the view found is not a NormalButton.
    target.btnJoinConf = Utils.castView(view, R.id.btn_join_conf, "field 'btnJoinConf'", NormalButton.class);
    btnJoinConfView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap does
    // not call enterConf twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_old_id, "field 'ivOldId' and method 'onViewClicked'");
    target.ivOldId = Utils.castView(view, R.id.iv_old_id, "field 'ivOldId'", ImageView.class);
    ivOldIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.openVoice = Utils.findRequiredViewAsType(source, R.id.open_voice, "field 'openVoice'", ChooseNormalItemView.class);
    target.openCamera = Utils.findRequiredViewAsType(source, R.id.open_camera, "field 'openCamera'", ChooseNormalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinConfActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputContent = null;
    target.headerView = null;
    target.editName = null;
    target.btnJoinConf = null;
    target.etInputPassword = null;
    target.ivOldId = null;
    target.openVoice = null;
    target.openCamera = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous listener classes.
    btnJoinConfView.setOnClickListener(null);
    btnJoinConfView = null;
    ivOldIdView.setOnClickListener(null);
    ivOldIdView = null;
  }
}
