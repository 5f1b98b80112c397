/*
 * Connects MessageFragment's eight view fields to the inflated fragment layout by id, and unbind
 * clears them again. No click listeners are attached here; the fragment sets those itself in
 * initView.
 */
package com.ralnoren.khbxs.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.llWelfareAssociation = Utils.findRequiredViewAsType(source, R.id.ll_welfare_association, "field 'llWelfareAssociation'", LinearLayout.class);
    target.llAdministrativeAssistant = Utils.findRequiredViewAsType(source, R.id.ll_administrative_assistant, "field 'llAdministrativeAssistant'", LinearLayout.class);
    target.llCompanyPage = Utils.findRequiredViewAsType(source, R.id.ll_company_page, "field 'llCompanyPage'", LinearLayout.class);
    target.llEnterpriseFinancial = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_financial, "field 'llEnterpriseFinancial'", LinearLayout.class);
    target.llSchoolKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_school_of_knowledge, "field 'llSchoolKnowledge'", LinearLayout.class);
    target.mConversationListView = Utils.findRequiredViewAsType(source, R.id.conversation_list_view, "field 'mConversationListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of nulling the
    // fields twice; MessageFragment calls unbind from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why its presenter callbacks check
    // mConversationListView and refreshLayout before using them.
    target.mHeaderView = null;
    target.llWelfareAssociation = null;
    target.llAdministrativeAssistant = null;
    target.llCompanyPage = null;
    target.llEnterpriseFinancial = null;
    target.llSchoolKnowledge = null;
    target.mConversationListView = null;
    target.refreshLayout = null;
  }
}
