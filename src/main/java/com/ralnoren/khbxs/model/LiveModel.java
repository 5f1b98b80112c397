/*
 * Wraps the live-broadcast calls of the API service in RxJava pipelines and reports each result to
 * the callback handed in for that request. Every public method starts its request on the IO
 * scheduler and delivers the outcome on the Android main thread. A response whose status is "ok"
 * goes to the callback's onNext, any other status string goes to its onError, and transport
 * failures go to onError as the throwable's text. getLiveList is the one method that does more
 * than pass a result through. It chains three list requests in a fixed order and merges their
 * entries into one list, marking where each day starts.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.live.LiveBean;
import com.ralnoren.khbxs.bean.live.LiveDetailsBean;
import com.ralnoren.khbxs.bean.live.LiveListBean;
import com.ralnoren.khbxs.presenter.CommonInterfaceList;
import com.ralnoren.khbxs.utils.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveModel {
    /**
     * Each field holds the callback for one request method; a field left null means that request
     * still runs but its result and errors are dropped after the stack trace is printed.
     */
    private CommonInterfaceList.GetLiveListBeanInterface mGetLiveListBeanInterface;
    private CommonInterfaceList.CreateLiveInterface mCreateLiveInterface;
    private CommonInterfaceList.EditLiveInterface mEditLiveInterface;
    private CommonInterfaceList.GetLiveDetailsInterface mGetLiveDetailsInterface;
    private CommonInterfaceList.DeleteLiveInterface mDeleteLiveInterface;
    private CommonInterfaceList.GetAllLiveListInterface mGetAllLiveListInterface;
    private CommonInterfaceList.GettestLiveListInterface mGettestLiveListInterface;

    /**
     * Model层构造方法
     *
     * @param mGetLiveListBeanInterface
     */
    public LiveModel(CommonInterfaceList.GetLiveListBeanInterface mGetLiveListBeanInterface,
                     CommonInterfaceList.CreateLiveInterface mCreateLiveInterface,
                     CommonInterfaceList.EditLiveInterface mEditLiveInterface,
                     CommonInterfaceList.GetLiveDetailsInterface mGetLiveDetailsInterface,
                     CommonInterfaceList.DeleteLiveInterface mDeleteLiveInterface,
                     CommonInterfaceList.GetAllLiveListInterface mGetAllLiveListInterface,
                     CommonInterfaceList.GettestLiveListInterface mGettestLiveListInterface) {
        // No argument is checked here; each request method tests its own callback for null when a
        // response or error arrives.
        this.mGetLiveListBeanInterface = mGetLiveListBeanInterface;
        this.mCreateLiveInterface = mCreateLiveInterface;
        this.mEditLiveInterface = mEditLiveInterface;
        this.mGetLiveDetailsInterface = mGetLiveDetailsInterface;
        this.mDeleteLiveInterface = mDeleteLiveInterface;
        this.mGetAllLiveListInterface = mGetAllLiveListInterface;
        this.mGettestLiveListInterface = mGettestLiveListInterface;
    }


    /**
     * 获取直播列表
     *
     * @param mToken
     */
    public void getLiveList(final String mToken) {
        // Shared by the two flatMap stages and the subscriber, this list collects entries in
        // request order, and it is created per call so repeated calls never mix results.
        final List<LiveBean> liveBeans = new ArrayList<>();
        // First of three requests that differ only in their last argument (2, then 5, then 1);
        // each stage runs only after the previous response has arrived.
        ApiManager.getApiService().getLiveList(mToken, "list", 0, 1024, 2)
                .flatMap(new Func1<LiveListBean, Observable<LiveListBean>>() {
                    @Override
                    public Observable<LiveListBean> call(LiveListBean liveListBean) {
                        // A null or empty batch adds nothing; otherwise only the batch's first
                        // entry is flagged first, and the batch is appended in the order the
                        // server returned it, unsorted.
                        if (liveListBean.getList() != null && liveListBean.getList().size() > 0) {
                            liveListBean.getList().get(0).setFirst(true);
                            liveBeans.addAll(liveListBean.getList());
                        }
                        // Returning the next request from flatMap makes the calls sequential; if
                        // any of them fails, later ones are never made and the subscriber's
                        // onError runs instead.
                        return ApiManager.getApiService().getLiveList(mToken, "list", 0, 1024, 5);
                    }
                })
                .flatMap(new Func1<LiveListBean, Observable<LiveListBean>>() {
                    @Override
                    public Observable<LiveListBean> call(LiveListBean liveListBean) {
                        // Same handling for the second batch, appended after the first.
                        if (liveListBean.getList() != null && liveListBean.getList().size() > 0) {
                            liveListBean.getList().get(0).setFirst(true);
                            liveBeans.addAll(liveListBean.getList());
                        }
                        // The third response is not appended here; it flows on to the subscriber's
                        // onNext, which sorts and flags it before merging.
                        return ApiManager.getApiService().getLiveList(mToken, "list", 0, 1024, 1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveListBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mGetLiveListBeanInterface) {
                            // A failure in any of the three requests lands here, so the callback
                            // cannot tell which stage failed.
                            mGetLiveListBeanInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveListBean liveListBean) {
                        if (null != mGetLiveListBeanInterface) {
                            // Only the third response's status is tested; the first two batches
                            // were already appended whatever status they carried.
                            if (liveListBean.getStatus().equals("ok")) {
                                // A null list becomes an empty one, so sorting and flagging are
                                // skipped and the earlier batches are still delivered.
                                List<LiveBean> list = liveListBean.getList() != null
                                        ? liveListBean.getList() : new ArrayList<LiveBean>();
                                // Orders the third batch by LiveBean's own comparison before day
                                // boundaries are computed, because the flags compare neighbours.
                                Collections.sort(list);
                                // Flags an entry as first when it starts a new day relative to the
                                // entry before it. For example, sorted start times of day one at
                                // 10:00, day one at 14:00 and day two at 09:00 yield flags true,
                                // false, true.
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == 0) {
                                        list.get(0).setFirst(true);
                                        continue;
                                    } else {
                                        if (TextUtils.isEqualsDay(list.get(i).getStart_time(), list.get(i - 1)
                                                .getStart_time())) {
                                            list.get(i).setFirst(false);
                                        } else {
                                            list.get(i).setFirst(true);
                                        }
                                    }
                                }

                                // The merged list holds the second-argument-2 batch, then the 5
                                // batch, then the sorted 1 batch.
                                liveBeans.addAll(list);
                                // A new bean carries the merged list with status "ok"; no other
                                // field of the server's responses is copied over.
                                LiveListBean liveListBeanTwo = new LiveListBean();
                                liveListBeanTwo.setStatus("ok");
                                liveListBeanTwo.setList(liveBeans);
                                mGetLiveListBeanInterface.onNext(liveListBeanTwo);
                            } else {
                                // On a non-"ok" third status, the entries gathered from the first
                                // two requests are discarded and only the status string is
                                // reported.
                                mGetLiveListBeanInterface.onError(liveListBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 创建直播
     *
     * @param mToken
     */
    public void createLive(String mToken, Map<String, String> asMap) {
        // Sends the caller's field map unchanged alongside the token; the response is a plain
        // BaseBean with no live details.
        ApiManager.getApiService().createLive(mToken, asMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mCreateLiveInterface) {
                            mCreateLiveInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (null != mCreateLiveInterface) {
                            // Writing the constant first keeps a null status from throwing; a null
                            // status ends in onError with null.
                            if ("ok".equals(baseBean.getStatus())) {
                                mCreateLiveInterface.onNext(baseBean);
                            } else {
                                mCreateLiveInterface.onError(baseBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 编辑直播
     */
    public void editLive(String mToken, String mLiveId, Map<String, String> asMap) {
        // Editing returns the updated live as a LiveDetailsBean, which is passed to the callback
        // unchanged when the status is "ok".
        ApiManager.getApiService().editLive(mToken, mLiveId, asMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveDetailsBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mEditLiveInterface) {
                            mEditLiveInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveDetailsBean liveDetailsBean) {
                        if (null != mEditLiveInterface) {
                            if ("ok".equals(liveDetailsBean.getStatus())) {
                                mEditLiveInterface.onNext(liveDetailsBean);
                            } else {
                                mEditLiveInterface.onError(liveDetailsBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 获取直播详情
     *
     * @param mToken
     * @param mLiveId
     */
    public void getLiveDetails(String mToken, String mLiveId) {
        // Same request pattern as editLive, but a read: only the token and live id are sent.
        ApiManager.getApiService().getLiveDetails(mToken, mLiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveDetailsBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mGetLiveDetailsInterface) {
                            mGetLiveDetailsInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveDetailsBean liveDetailsBean) {
                        if (null != mGetLiveDetailsInterface) {
                            if ("ok".equals(liveDetailsBean.getStatus())) {
                                mGetLiveDetailsInterface.onNext(liveDetailsBean);
                            } else {
                                mGetLiveDetailsInterface.onError(liveDetailsBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 删除直播
     *
     * @param mToken
     * @param mLiveId
     */
    public void deleteLive(String mToken, String mLiveId) {
        // Deletion reports a BaseBean; on "ok" the bean itself is passed to the callback's onNext.
        ApiManager.getApiService().deleteLive(mToken, mLiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mDeleteLiveInterface) {
                            mDeleteLiveInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean liveDetailsBean) {
                        if (null != mDeleteLiveInterface) {
                            if ("ok".equals(liveDetailsBean.getStatus())) {
                                mDeleteLiveInterface.onNext(liveDetailsBean);
                            } else {
                                mDeleteLiveInterface.onError(liveDetailsBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 获取全部直播列表
     *
     * @param mToken
     */
    public void getAllLiveList(String mToken) {
        // Unlike getLiveList, this makes a single request and forwards the list exactly as
        // received, with no sorting or first-of-day flags.
        ApiManager.getApiService().getAllLiveList(mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveListBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mGetAllLiveListInterface) {
                            mGetAllLiveListInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveListBean liveListBean) {
                        if (null != mGetAllLiveListInterface) {
                            if ("ok".equals(liveListBean.getStatus())) {
                                mGetAllLiveListInterface.onNext(liveListBean);
                            } else {
                                mGetAllLiveListInterface.onError(liveListBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 获取试直播列表
     *
     * @param mToken
     */
    public void gettestLiveList(String mToken) {
        // Single request forwarded unchanged, like getAllLiveList, with errors routed to
        // mGettestLiveListInterface.
        ApiManager.getApiService().gettestLiveList(mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveListBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mGettestLiveListInterface) {
                            mGettestLiveListInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveListBean liveListBean) {
                        if (null != mGettestLiveListInterface) {
                            if ("ok".equals(liveListBean.getStatus())) {
                                mGettestLiveListInterface.onNext(liveListBean);
                            } else {
                                mGettestLiveListInterface.onError(liveListBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
