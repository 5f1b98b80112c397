/*
 * Assigns PersonalProfileActivity's header, introduction text and photo fields from the root view,
 * and routes call-button taps to onClickView. unbind clears these fields and removes the listener.
 * Calling unbind twice throws, because target is nulled on the first call.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalProfileActivity_ViewBinding implements Unbinder {
  private PersonalProfileActivity target;

  private View view2131297167;

  @UiThread
  public PersonalProfileActivity_ViewBinding(PersonalProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalProfileActivity_ViewBinding(final PersonalProfileActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    // The lookup casts to CircleImageView, so civ_photo must be that class in the layout or
    // binding throws.
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClickView'");
    view2131297167 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap starts only one invite.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tvIntroduction = null;
    target.civPhoto = null;

    // Removing the listener releases the anonymous class that holds the activity.
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
