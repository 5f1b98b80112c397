/*
 * Routes seven live requests between a live view and LiveModel: the list, create, edit, details,
 * delete, all-list and the "gettest" list. The constructor stores the view under each live view
 * interface it implements, then gives LiveModel seven callbacks in a fixed order. Each callback
 * checks its view field for null before forwarding. A view that implements only some interfaces
 * therefore silently drops the results and errors of the others. Beans reach the view exactly as
 * the model delivers them, with no status check here.
 */
package com.ralnoren.khbxs.presenter;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.live.LiveDetailsBean;
import com.ralnoren.khbxs.bean.live.LiveListBean;
import com.ralnoren.khbxs.model.LiveModel;
import com.ralnoren.khbxs.view.live.BaseLiveView;
import com.ralnoren.khbxs.view.live.CreateLiveView;
import com.ralnoren.khbxs.view.live.DeleteLiveView;
import com.ralnoren.khbxs.view.live.EditLiveView;
import com.ralnoren.khbxs.view.live.GetAllLiveListView;
import com.ralnoren.khbxs.view.live.GetLiveDetailsView;
import com.ralnoren.khbxs.view.live.GetLiveListBeanView;
import com.ralnoren.khbxs.view.live.GettestLiveListView;

import java.util.Map;

public class LivePresenter {
    private GetLiveListBeanView mGetLiveListBeanView;
    private CreateLiveView mCreateLiveView;
    private EditLiveView mEditLiveView;
    private GetLiveDetailsView mGetLiveDetailsView;
    private DeleteLiveView mDeleteLiveView;
    private GetAllLiveListView mGetAllLiveListView;
    private GettestLiveListView mGettestLiveListView;
    private LiveModel mLiveModel;

    /**
     * Any subset of the seven view fields may be set, depending on which interfaces the view
     * implements. The callback fields passed to LiveModel are already initialized, since Java runs
     * field initializers before the constructor body.
     */
    public LivePresenter(BaseLiveView baseView) {
        if (baseView instanceof GetLiveListBeanView) {
            mGetLiveListBeanView = (GetLiveListBeanView) baseView;
        }
        if (baseView instanceof CreateLiveView) {
            mCreateLiveView = (CreateLiveView) baseView;
        }
        if (baseView instanceof DeleteLiveView) {
            mDeleteLiveView = (DeleteLiveView) baseView;
        }
        if (baseView instanceof EditLiveView) {
            mEditLiveView = (EditLiveView) baseView;
        }
        if (baseView instanceof GetAllLiveListView) {
            mGetAllLiveListView = (GetAllLiveListView) baseView;
        }
        if (baseView instanceof GetLiveDetailsView) {
            mGetLiveDetailsView = (GetLiveDetailsView) baseView;
        }
        if (baseView instanceof GettestLiveListView) {
            mGettestLiveListView = (GettestLiveListView) baseView;
        }
        // LiveModel receives the callbacks by position in this order: list, create, edit, details,
        // delete, all-list, gettest-list. The order must match LiveModel's parameters.
        mLiveModel = new LiveModel(mGetLiveListBeanInterface, mCreateLiveInterface, mEditLiveInterface,
                mGetLiveDetailsInterface, mDeleteLiveInterface, mGetAllLiveListInterface, mGettestLiveListInterface);
    }

    private CommonInterfaceList.GetLiveListBeanInterface mGetLiveListBeanInterface = new CommonInterfaceList.GetLiveListBeanInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            // The field is null when the view does not implement GetLiveListBeanView; the message
            // is then discarded rather than thrown.
            if (mGetLiveListBeanView != null) {
                mGetLiveListBeanView.onError(message);
            }
        }

        @Override
        public void onNext(LiveListBean liveListBean) {
            // The LiveListBean is passed through unchanged, so deciding what counts as success is
            // left to the view.
            if (mGetLiveListBeanView != null) {
                mGetLiveListBeanView.onGetLiveListSuccess(liveListBean);
            }
        }
    };

    /**
     * On success, create reports only a BaseBean, not a live's details.
     */
    private CommonInterfaceList.CreateLiveInterface mCreateLiveInterface = new CommonInterfaceList.CreateLiveInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mCreateLiveView != null) {
                mCreateLiveView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mCreateLiveView != null) {
                mCreateLiveView.onCreateLiveSuccess(baseBean);
            }
        }
    };

    /**
     * Edit results use the same LiveDetailsBean type as the details callback but reach
     * onEditLiveSuccess. Only the callback that the model invokes tells the two apart.
     */
    private CommonInterfaceList.EditLiveInterface mEditLiveInterface = new CommonInterfaceList.EditLiveInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mEditLiveView != null) {
                mEditLiveView.onError(message);
            }
        }

        @Override
        public void onNext(LiveDetailsBean liveDetailsBean) {
            if (mEditLiveView != null) {
                mEditLiveView.onEditLiveSuccess(liveDetailsBean);
            }
        }
    };

    private CommonInterfaceList.GetLiveDetailsInterface mGetLiveDetailsInterface = new CommonInterfaceList.GetLiveDetailsInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mGetLiveDetailsView != null) {
                mGetLiveDetailsView.onError(message);
            }
        }

        @Override
        public void onNext(LiveDetailsBean liveDetailsBean) {
            if (mGetLiveDetailsView != null) {
                mGetLiveDetailsView.onGetLiveDetailsSuccess(liveDetailsBean);
            }
        }
    };

    /**
     * Delete, like create, reports success with a plain BaseBean.
     */
    private CommonInterfaceList.DeleteLiveInterface mDeleteLiveInterface = new CommonInterfaceList.DeleteLiveInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mDeleteLiveView != null) {
                mDeleteLiveView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mDeleteLiveView != null) {
                mDeleteLiveView.onDeleteLiveSuccess(baseBean);
            }
        }
    };

    /**
     * Three callbacks carry a LiveListBean. Which view method runs depends only on which callback
     * the model calls, not on the bean.
     */
    private CommonInterfaceList.GetAllLiveListInterface mGetAllLiveListInterface = new CommonInterfaceList.GetAllLiveListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mGetAllLiveListView != null) {
                mGetAllLiveListView.onError(message);
            }
        }

        @Override
        public void onNext(LiveListBean liveListBean) {
            if (mGetAllLiveListView != null) {
                mGetAllLiveListView.onGetAllLiveListSuccess(liveListBean);
            }
        }
    };

    private CommonInterfaceList.GettestLiveListInterface mGettestLiveListInterface = new CommonInterfaceList.GettestLiveListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mGettestLiveListView != null) {
                mGettestLiveListView.onError(message);
            }
        }

        @Override
        public void onNext(LiveListBean liveListBean) {
            if (mGettestLiveListView != null) {
                mGettestLiveListView.onGettestLiveListSuccess(liveListBean);
            }
        }
    };

    /**
     * The public name differs from the model method it calls, getLiveList. The view sees a result
     * only through a callback the model was given in the constructor.
     */
    public void getLiveListBeanView(String token) {
        mLiveModel.getLiveList(token);
    }

    /**
     * The params map is handed to the model as is; no keys are added or checked here.
     */
    public void createLive(String token, Map<String, String> params) {
        mLiveModel.createLive(token, params);
    }

    /**
     * The id names the live to edit, and params holds the changed fields; both pass through
     * untouched.
     */
    public void editLive(String token, String id, Map<String, String> params) {
        mLiveModel.editLive(token, id, params);
    }

    /**
     * A details request needs both the token and the live's id.
     */
    public void getLiveDetails(String token, String id) {
        mLiveModel.getLiveDetails(token, id);
    }

    public void deleteLive(String token, String id) {
        mLiveModel.deleteLive(token, id);
    }

    /**
     * The all-list and gettest-list requests differ from getLiveListBeanView only in the model
     * method called and in the callback whose view gets the result.
     */
    public void getAllLiveList(String token) {
        mLiveModel.getAllLiveList(token);
    }

    public void gettestLiveList(String token) {
        mLiveModel.gettestLiveList(token);
    }
}
