/*
 * Searches shops or goods by name and lists the results, opening a tapped result in
 * CommonWebActivity. The int extra "type" picks the starting category and hint. After that, the
 * radio group decides whether getData sends "shop" or "good" to CompanyPresenter. A search runs
 * when the keyboard's search action fires, or when the category is switched while the box holds
 * text. The presenter reports back through onGetShopListSuccess or onError. Only a success updates
 * the list and the type used to build item URLs.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.home.CompanyPresenter;
import com.ralnoren.khbxs.ui.home.GetShopListView;
import com.ralnoren.khbxs.ui.home.adapter.CompanyShowAdapter;
import com.ralnoren.khbxs.ui.home.bean.UserShopBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class SearchActivity extends BaseActivity implements GetShopListView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rg_check)
    RadioGroup rgCheck;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CompanyPresenter mGetShopListPresenter;
    private CompanyShowAdapter mCompanyShowAdapter;
    /**
     * Category of the most recent request, set just before the presenter is called; it becomes
     * mShownType only when that request succeeds.
     */
    private String mRequestedType;
    /**
     * Category that the adapter's current rows came from; it stays null until the first success,
     * and a null value takes the non-company branch in the click handler.
     */
    private String mShownType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // A missing extra defaults to 1, which preselects the left button and the home-name hint.
        int type = getIntent().getIntExtra("type", 1);
        mGetShopListPresenter = new CompanyPresenter(this);
        initHeadView();
        initView(type);
    }

    /**
     * Records the category before calling the presenter so the success callback knows which
     * category the new rows belong to; the text is sent as typed, so from the keyboard path an
     * empty box still sends a request.
     */
    private void getData(String header, String type) {
        mRequestedType = type;
        mGetShopListPresenter.getSearchShopList(SpUtils.getToken(mContext),header, type);
    }

    private void initView(int type) {
        // Any type other than 1 or 2 leaves both buttons unchecked and the box without a hint;
        // with neither checked, rbLeft.isChecked() is false and a search sends "good".
        switch (type) {
            case 1:
                etSearch.setHint(getString(R.string.input_home_name));
                rbLeft.setChecked(true);
                break;
            case 2:
                etSearch.setHint(getString(R.string.input_service_name));
                rbRight.setChecked(true);
                break;
        }
        // The listener is attached after the initial setChecked calls, so the preselection above
        // does not start a search.
        rgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // With an empty box, switching only updates the hint; with text, the same query is
                // rerun in the newly chosen category.
                if ("".equals(etSearch.getText().toString())){
                    if (checkId == R.id.rb_left) {//企业
                        etSearch.setHint(getString(R.string.input_home_name));
                    } else if (checkId == R.id.rb_right) {//服务
                        etSearch.setHint(getString(R.string.input_service_name));
                    }
                } else {
                    getData(etSearch.getText().toString(), rbLeft.isChecked() ? "shop" : "good");
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        mCompanyShowAdapter = new CompanyShowAdapter(this);
        rv.setAdapter(mCompanyShowAdapter);

        mCompanyShowAdapter.setOnCompanyItemClickListener(new CompanyShowAdapter.OnCompanyItemClickListener() {
            @Override
            public void companyItemClick(int position, UserShopBean myService) {
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                String serial = myService.getSerial();

                intent.putExtra("header", myService.getName());

                // The type is the one the shown results were requested with. Company results pass
                // only sid. Otherwise, for shop_serial "A1" and serial "G7", the URL ends in
                // "index.html?sid=A1&gid=G7".
                if ("shop".equals(mShownType)){ //企业
                    intent.putExtra("url", CommonData.mainUrl+"/duokelai1/index.html?sid=" + serial);
                }else { //产品
                    String shop_serial = myService.getShop_serial();
                    intent.putExtra("url", CommonData.mainUrl+"/duokelai1/index.html?sid=" + shop_serial + "&gid=" + serial);
                }

                startActivity(intent);
            }
        });

        // Only IME_ACTION_SEARCH triggers a search; returning false leaves the action unconsumed,
        // so the editor's default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        getData(etSearch.getText().toString(), rbLeft.isChecked() ? "shop" : "good");
                        break;
                }
                return false;
            }
        });

    }

    private void initHeadView() {
        // The left button closes the screen through AppManager; the right button has no action.
        mHeaderView.setHeader(getString(R.string.search_)).setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    @Override
    public void onGetShopListSuccess(UserShopListBean list) {
        // The requested category is promoted only here, so after a failed request, item clicks
        // still build URLs for the rows that are actually shown.
        mShownType = mRequestedType;
        mCompanyShowAdapter.udpateCompanyData(list);
        mCompanyShowAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String errorMsg) {
        // Errors only show a toast; the current rows and mShownType are left as they were.
        ToastUtils.showErrorStatus(this, errorMsg);
    }
}
