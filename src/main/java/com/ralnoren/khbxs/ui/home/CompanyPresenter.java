/*
 * Runs the company-square requests of CompanyModel and routes each answer back to the view given
 * at construction. Each public method first checks that the view implements the callback interface
 * its request needs. If it does not, the method does nothing, so one presenter class can serve
 * screens that implement only some of those interfaces. Every answer is split the same way: status
 * "ok" goes to the success method, while any other status and any transport failure go to onError.
 */
package com.ralnoren.khbxs.ui.home;

import com.ralnoren.khbxs.model.CompanyModel;
import com.ralnoren.khbxs.presenter.CommonInterface;
import com.ralnoren.khbxs.ui.home.bean.SubmitResultBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopGoodBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;
import com.ralnoren.khbxs.ui.home.widget.GetShopGoodListView;

/**
 * Shops, goods and the call-back form; each result goes to the view interface of its request, a server status other than "ok" to onError.
 */
public class CompanyPresenter {
    /**
     * Kept for the presenter's whole life; its runtime type decides which requests can run at all.
     */
    private final BaseCompanyView mView;
    /**
     * Each presenter builds its own model here; nothing is passed in from outside.
     */
    private final CompanyModel mModel = new CompanyModel();

    public CompanyPresenter(BaseCompanyView view) {
        mView = view;
    }

    public void getShopList(String token, int source) {
        // With a view that is not a GetShopListView, no request is sent and no error is reported.
        if (!(mView instanceof GetShopListView)) {
            return;
        }
        mModel.getShopList(token, source, shopListAnswer((GetShopListView) mView));
    }

    /** Shop lists, from the list and from the search, go to the same view method. */
    private static CommonInterface<UserShopListBean> shopListAnswer(final GetShopListView view) {
        return new CommonInterface<UserShopListBean>() {
            @Override
            public void onNext(UserShopListBean bean) {
                // Written as "ok".equals, so a null status counts as a failure and reaches onError
                // as null.
                if ("ok".equals(bean.getStatus())) {
                    view.onGetShopListSuccess(bean);
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        };
    }

    /**
     * Same pattern as the shop list, but this answer, also a UserShopListBean, goes to
     * onGetGoodsListSuccess; sign reaches the model unchanged.
     */
    public void getGoodsList(String token, String sign, int source) {
        if (!(mView instanceof GetGoodsListView)) {
            return;
        }
        final GetGoodsListView view = (GetGoodsListView) mView;
        mModel.getGoodsList(token, sign, source, new CommonInterface<UserShopListBean>() {
            @Override
            public void onNext(UserShopListBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    view.onGetGoodsListSuccess(bean);
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * This request answers with UserShopGoodBean, the grouped shops and goods whose items
     * CompanySquareAdapter binds.
     */
    public void getShopGoodList(String token, int source) {
        if (!(mView instanceof GetShopGoodListView)) {
            return;
        }
        final GetShopGoodListView view = (GetShopGoodListView) mView;
        mModel.getShopGoodList(token, source, new CommonInterface<UserShopGoodBean>() {
            @Override
            public void onNext(UserShopGoodBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    view.onGetShopGoodListSuccess(bean);
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * Search results share shopListAnswer, so the view cannot tell a search answer from a plain
     * list answer; vague and dist reach the model as given.
     */
    public void getSearchShopList(String token, String vague, String dist) {
        if (!(mView instanceof GetShopListView)) {
            return;
        }
        mModel.getSearchShopList(token, vague, dist, shopListAnswer((GetShopListView) mView));
    }

    /**
     * None of the form fields is checked here; they go to the model as the caller passes them.
     */
    public void submitInfo(String token, String name, String email, String mobile, String company, int kind, String demand) {
        if (!(mView instanceof SubmitInfoView)) {
            return;
        }
        final SubmitInfoView view = (SubmitInfoView) mView;
        mModel.submitInfo(token, name, email, mobile, company, kind, demand, new CommonInterface<SubmitResultBean>() {
            @Override
            public void onNext(SubmitResultBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    view.onSubmitInfoSuccess(bean);
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }
}
