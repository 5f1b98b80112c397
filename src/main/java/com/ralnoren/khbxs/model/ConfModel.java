/*
 * Sends conference requests through ApiManager and hands each result to a presenter callback.
 * Every method subscribes on the RxJava IO scheduler and observes on the Android main thread, so
 * the network work stays off the UI thread and each callback runs where it may touch views. The
 * constructor stores one callback per operation, and each public method starts one request whose
 * onNext, onError and onCompleted go to the matching callback. Several methods read the response
 * status, turning anything other than "ok" into onError or showing a permission toast. getConfList
 * chains three list requests and merges their items into one list.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.CidBean;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.common.ConfListBean;
import com.ralnoren.khbxs.bean.common.DefaultConfConfigBean;
import com.ralnoren.khbxs.bean.common.KefuBean;
import com.ralnoren.khbxs.bean.common.LiveBean;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.utils.App;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConfModel {
    /**
     * One callback per request method, set only by the constructor. The five self-info callbacks
     * are checked for null before use, so they may be left null; the callbacks read by the other
     * methods are called without a check and must be set before those methods run.
     */
    ConfPresenter.GetConfInfoInterface getConfInfoInterface;
    ConfPresenter.GetDefaultConfConfigInterface getDefaultConfConfigInterface;
    ConfPresenter.EditDefaultConfInterface editDefaultConfInterface;
    ConfPresenter.CreateConfInterface createConfInterface;
    ConfPresenter.EditConfInterface editConfInterface;
    ConfPresenter.GetConfListInterface getConfListInterface;
    ConfPresenter.DeleteConfInterface deleteConfInterface;
    ConfPresenter.GetOldConfListInterface getOldConfListInterface;
    ConfPresenter.GetSelfConfInfoInterface getSelfConfInfoInterface;
    ConfPresenter.GetSelfLiveInfoInterface getSelfLiveInfoInterface;
    ConfPresenter.GetSelfKefuInfoInterface getSelfKefuInfoInterface;
    ConfPresenter.EditSelfConfInfoInterface editSelfConfInfoInterface;
    ConfPresenter.EditSelfLiveInfoInterface editSelfLiveInfoInterface;

    /**
     * Stores the callbacks as given with no null check, so a null here fails only later, when the
     * matching request reports back.
     */
    public ConfModel(ConfPresenter.GetConfInfoInterface getConfInfoInterface, ConfPresenter.GetDefaultConfConfigInterface getDefaultConfConfigInterface, ConfPresenter.EditDefaultConfInterface editDefaultConfInterface, ConfPresenter.CreateConfInterface createConfInterface, ConfPresenter.EditConfInterface editConfInterface, ConfPresenter.GetConfListInterface getConfListInterface, ConfPresenter.DeleteConfInterface deleteConfInterface, ConfPresenter.GetOldConfListInterface getOldConfListInterface, ConfPresenter.GetSelfConfInfoInterface getSelfConfInfoInterface, ConfPresenter.GetSelfLiveInfoInterface getSelfLiveInfoInterface, ConfPresenter.GetSelfKefuInfoInterface getSelfKefuInfoInterface,ConfPresenter.EditSelfConfInfoInterface editSelfConfInfoInterface,ConfPresenter.EditSelfLiveInfoInterface editSelfLiveInfoInterface) {
        this.getConfInfoInterface = getConfInfoInterface;
        this.getDefaultConfConfigInterface = getDefaultConfConfigInterface;
        this.editDefaultConfInterface = editDefaultConfInterface;
        this.createConfInterface = createConfInterface;
        this.editConfInterface = editConfInterface;
        this.getConfListInterface = getConfListInterface;
        this.deleteConfInterface = deleteConfInterface;
        this.getOldConfListInterface = getOldConfListInterface;
        this.getSelfConfInfoInterface = getSelfConfInfoInterface;
        this.getSelfLiveInfoInterface = getSelfLiveInfoInterface;
        this.getSelfKefuInfoInterface = getSelfKefuInfoInterface;
        this.editSelfConfInfoInterface = editSelfConfInfoInterface;
        this.editSelfLiveInfoInterface = editSelfLiveInfoInterface;
    }


    /**
     * Passes the display settings to the server without checking them and forwards every Rx event
     * unchanged, so a non-ok status still arrives through onNext and the callback must inspect the
     * BaseBean itself.
     */
    public void editDefaultConfConfig(String token, String isShowFrontIdleScreen, String frontIdleScreen,
                                      String isShowBackIdleScreen, String backIdleScreen, String layout) {
        ApiManager.getInstance().editDefaultConfConfig(token, isShowFrontIdleScreen,
                frontIdleScreen, isShowBackIdleScreen, backIdleScreen, layout)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

                editDefaultConfInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // The callback receives e.toString(), the exception class name followed by its
                // message, rather than the Throwable.
                editDefaultConfInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean s) {
                editDefaultConfInterface.onNext(s);
            }
        });
    }

    /**
     * Uses the same unfiltered forwarding as editDefaultConfConfig: the bean reaches onNext
     * whatever its status, and onCompleted follows a successful call.
     */
    public void getDefaultConfConfig(String token) {
        ApiManager.getInstance().getDefaultConfConfig(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DefaultConfConfigBean>() {
            @Override
            public void onCompleted() {
                getDefaultConfConfigInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                getDefaultConfConfigInterface.onError(e.toString());
            }

            @Override
            public void onNext(DefaultConfConfigBean getDefaultConfConfigBean) {
                getDefaultConfConfigInterface.onNext(getDefaultConfConfigBean);
            }
        });
    }

    /**
     * Filters by status: an "ok" response goes to onNext and any other status string is passed to
     * onError, so the callback never receives a failed bean.
     */
    public void getSelfConfInfo(String token) {
        ApiManager.getInstance().getApiService().getSelfConfInfo(token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ConfBean>() {

            @Override
            public void onError(Throwable e) {
                if (getSelfConfInfoInterface != null) {
                    getSelfConfInfoInterface.onError(e.toString());
                    // The stack trace is printed only when a callback is set; with no callback the
                    // error is dropped silently.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(ConfBean confBean) {
                if (getSelfConfInfoInterface != null) {
                    if (confBean.getStatus().equals("ok")){
                        getSelfConfInfoInterface.onNext(confBean);
                    }else{
                        getSelfConfInfoInterface.onError(confBean.getStatus());
                    }

                }

            }

            // Left empty, so the callback learns the outcome only from onNext or onError and gets
            // no completion signal.
            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Uses the same status filtering and null-guarded callback as getSelfConfInfo, applied to the
     * LiveBean response.
     */
    public void getSelfLiveInfo(String token) {
        ApiManager.getApiService().getSelfLiveInfo(token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LiveBean>() {

            @Override
            public void onError(Throwable e) {
                if (getSelfLiveInfoInterface != null) {
                    getSelfLiveInfoInterface.onError(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(LiveBean liveBean) {
                if (getSelfLiveInfoInterface != null) {
                    if (liveBean.getStatus().equals("ok")){
                        getSelfLiveInfoInterface.onNext(liveBean);
                    }else{
                        getSelfLiveInfoInterface.onError(liveBean.getStatus());
                    }

                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Takes the cid as well as the token and otherwise follows getSelfConfInfo's filtering and
     * null checks.
     */
    public void getSelfKefuInfo(String token, String cid) {
        ApiManager.getApiService().getSelfKefuInfo(token,cid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<KefuBean>() {

            @Override
            public void onError(Throwable e) {
                if (getSelfKefuInfoInterface != null) {
                    getSelfKefuInfoInterface.onError(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(KefuBean kefuBean) {
                if (getSelfKefuInfoInterface != null) {
                    if (kefuBean.getStatus().equals("ok")){
                        getSelfKefuInfoInterface.onNext(kefuBean);
                    }else{
                        getSelfKefuInfoInterface.onError(kefuBean.getStatus());
                    }

                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Sends the edited fields and reports the result with the same "ok" filtering as the self-info
     * getters; inroom is the only numeric field and goes through as an int.
     */
    public void editSelfConfInfo(String token, String cid, String title, String start_time, String end_time, String password, String site, String kefu, String welcome, String welcomekefu, int inroom) {
        ApiManager.getApiService().editSelfConfInfo(token,cid,title,start_time,end_time,password,site,kefu,welcome,welcomekefu,inroom)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ConfBean>() {


            @Override
            public void onError(Throwable e) {
                if (editSelfConfInfoInterface != null){
                    editSelfConfInfoInterface.onError(e.toString());
                }
                // The stack trace is printed even when no callback is set, unlike in the self-info
                // getters.
                e.printStackTrace();
            }

            @Override
            public void onNext(ConfBean confBean) {
                if (editSelfConfInfoInterface != null) {
                    // Calling equals on the literal means a null status falls to the else branch
                    // and is reported through onError instead of throwing.
                    if ("ok".equals(confBean.getStatus())){
                        editSelfConfInfoInterface.onNext(confBean);
                    }else {
                        editSelfConfInfoInterface.onError(confBean.getStatus());
                    }
                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Mirrors editSelfConfInfo for the LiveBean settings, with the same null-safe status check and
     * unconditional stack trace.
     */
    public void editSelfLiveInfo(String token, String cid,String site, String pass, String publish) {
        ApiManager.getApiService().editSelfLiveInfo(token,cid,site,pass,publish)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LiveBean>() {

            @Override
            public void onError(Throwable e) {
                if (editSelfLiveInfoInterface != null){
                    editSelfLiveInfoInterface.onError(e.toString());
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(LiveBean liveBean) {
                if (editSelfLiveInfoInterface != null) {
                    if ("ok".equals(liveBean.getStatus())){
                        editSelfLiveInfoInterface.onNext(liveBean);
                    }else {
                        editSelfLiveInfoInterface.onError(liveBean.getStatus());
                    }
                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Forwards the ConfBean to onNext whatever its status, unlike getSelfConfInfo, which filters
     * on "ok".
     */
    public void getConfInfo(String token, String cid) {
        ApiManager.getInstance().getConfInfo(token, cid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ConfBean>() {
            @Override
            public void onCompleted() {
                getConfInfoInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                getConfInfoInterface.onError(e.toString());
            }

            @Override
            public void onNext(ConfBean getConfInfoBean) {
                getConfInfoInterface.onNext(getConfInfoBean);
            }
        });
    }

    /**
     * Sends all nineteen fields in one request; the BaseBean is forwarded unfiltered, and
     * onCompleted is passed on after a successful call.
     */
    public void editConfInfo(String token, String cid, String start_time, String end_time, String title, String password, String site, String kefu, String welcome, String welcomekefu, String primary_host, String contacts, String address, String create_user, String create_mobile, String create_email, String create_org, int inroom, String layout) {
        ApiManager.getInstance().editConfInfo(token, cid, start_time, end_time, title, password, site, kefu, welcome, welcomekefu, primary_host, contacts, address, create_user, create_mobile, create_email, create_org, inroom, layout).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        editConfInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        editConfInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean editConfBean) {
                        editConfInterface.onNext(editConfBean);
                        // The bean reaches the callback first, so the presenter also sees a denied
                        // response; the toast is an extra notice, shown from the main thread where
                        // observeOn delivers this call.
                        if (editConfBean.getStatus().equals("ERROR_PERMISSION_DENIED")) {
                            ToastUtils.showShort(App.context, R.string.user_no_permission);
                        }
                    }
                });
    }

    /**
     * Sends the creation fields in one request; the CidBean response is forwarded unfiltered, with
     * the same permission toast as editConfInfo.
     */
    public void createConfInfo(String token, String start_time, String end_time, String title, String password, String site, String kefu, String welcome, String welcomekefu, String primary_host, String create_user, String create_mobile, String create_email, String create_org, String name, String contacts, int inroom, String due_date, String user_email) {
        ApiManager.getInstance().createConfInfo(token, start_time, end_time, title, password, site, kefu, welcome, welcomekefu, primary_host, create_user, create_mobile, create_email, create_org, name, contacts, inroom, due_date, user_email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CidBean>() {
            @Override
            public void onCompleted() {
                createConfInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                createConfInterface.onError(e.toString());
            }

            @Override
            public void onNext(CidBean createConfInfoBean) {
                createConfInterface.onNext(createConfInfoBean);
                if (createConfInfoBean.getStatus().equals("ERROR_PERMISSION_DENIED")) {
                    ToastUtils.showShort(App.context, R.string.user_no_permission);
                }
            }
        });
    }

    // The action and type_id arguments are ignored: the three type ids 2, 5 and 1 are always fetched in turn.
    public void getConfList(String token, String action, int start, int limit, int type_id, String search) {
        // Gathers the items of all three responses in request order. A new list is made for each
        // call, so separate calls never share it; the flatMap steps fill it before the final
        // onNext appends to it and hands it over.
        List<ConfBean> mConfBeanList = new ArrayList<>();
        // The first request uses type 2. Each flatMap step stores the previous response's items
        // and returns the next request, so the three calls run one after another, and an error in
        // any of them skips the rest and reaches onError.
        ApiManager.getInstance().getConfList(token, "list", start, limit, 2, search).flatMap(new Func1<ConfListBean, Observable<ConfListBean>>() {
            @Override
            public Observable<ConfListBean> call(ConfListBean getConfListBean) {
                // Only the first item of this group is marked first; the other items keep the
                // flags the server sent, and an empty list adds nothing.
                if (getConfListBean.getList().size() > 0) {
                    getConfListBean.getList().get(0).setFirst(true);
                    mConfBeanList.addAll(getConfListBean.getList());
                }
                // The single item of the returned observable becomes the input of the next
                // flatMap, which stores the type 5 result.
                return ApiManager.getInstance().getConfList(token, "list", start, limit, 5, search);
            }
        }).flatMap(new Func1<ConfListBean, Observable<ConfListBean>>() {
            @Override
            public Observable<ConfListBean> call(ConfListBean getConfListBean) {

                if (getConfListBean.getList().size() > 0) {
                    getConfListBean.getList().get(0).setFirst(true);
                    mConfBeanList.addAll(getConfListBean.getList());
                }

                // This third response, type 1, is not stored here; it passes through to the
                // subscriber's onNext, which sorts and appends it.
                return ApiManager.getInstance().getConfList(token, "list", start, limit, 1, search);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ConfListBean>() {
            @Override
            public void onCompleted() {
                getConfListInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                getConfListInterface.onError(e.toString());
            }

            @Override
            public void onNext(ConfListBean getConfListBean) {
                // Only this last response's status decides between onNext and onError; the
                // statuses of the type 2 and type 5 responses are never read.
                if ("ok".equals(getConfListBean.getStatus())) {
                    // A null list is treated as empty, so the callback still gets the items
                    // gathered from the first two requests.
                    List<ConfBean> list = getConfListBean.getList() != null
                            ? getConfListBean.getList() : new ArrayList<ConfBean>();

                    // Sorts in place by ConfBean's natural ordering. The loop below compares only
                    // neighbours, so it groups correctly only when that order keeps items from the
                    // same day next to each other.
                    Collections.sort(list);

                    if (list.size() > 0) {
                        list.get(0).setFirst(true);
                        for (int i = 1; i < list.size(); i++) {
                            // An item is marked first when its start_time falls on a different day
                            // from the previous item's. Example: items starting on one day, later
                            // that same day, and on the next day get the flags true, false, true.
                            if (TextUtils.isEqualsDay(list.get(i).getStart_time(), list.get(i - 1).getStart_time())) {
                                list.get(i).setFirst(false);
                            } else {
                                list.get(i).setFirst(true);
                            }
                        }
                        // Appended after the type 2 and type 5 items, so only this last group is
                        // sorted and grouped by day.
                        mConfBeanList.addAll(list);
                    }
                    // Delivers the shared list, which is empty if none of the three responses had
                    // items.
                    getConfListInterface.onNext(mConfBeanList);
                } else {
                    // On a non-ok status the items from the first two requests are dropped, and
                    // only the status string is reported.
                    getConfListInterface.onError(getConfListBean.getStatus());
                }
            }
        });
    }

    /**
     * Forwards the BaseBean unfiltered, so a refused delete still arrives through onNext and not
     * through onError.
     */
    public void deleteConf(String token, String cid) {
        ApiManager.getInstance().deleteConf(token, cid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                deleteConfInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                deleteConfInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean deleteConfBean) {
                deleteConfInterface.onNext(deleteConfBean);
            }
        });
    }
}
