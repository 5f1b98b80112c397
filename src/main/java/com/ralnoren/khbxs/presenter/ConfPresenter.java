/*
 * Connects one conference screen to ConfModel. The screen calls a public method here, and the
 * presenter forwards the arguments unchanged to the model. The model receives one callback object
 * per operation when it is built. Each callback passes errors and results to the matching view
 * role of the screen, and drops them when the screen lacks that role. For conference info, default
 * config, create, edit and delete, a bean whose status is not "ok" becomes an error carrying that
 * status; list and self-info results go through as received.
 */
package com.ralnoren.khbxs.presenter;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.CidBean;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.common.DefaultConfConfigBean;
import com.ralnoren.khbxs.bean.common.KefuBean;
import com.ralnoren.khbxs.bean.common.LiveBean;
import com.ralnoren.khbxs.model.ConfModel;
import com.ralnoren.khbxs.view.conf.BaseConfView;
import com.ralnoren.khbxs.view.conf.CreateConfView;
import com.ralnoren.khbxs.view.conf.DeleteConfView;
import com.ralnoren.khbxs.view.conf.EditConfView;
import com.ralnoren.khbxs.view.conf.EditDefaultConfConfigView;
import com.ralnoren.khbxs.view.conf.EditSelfConfInfoView;
import com.ralnoren.khbxs.view.conf.EditSelfLiveInfoView;
import com.ralnoren.khbxs.view.conf.GetConfInfoView;
import com.ralnoren.khbxs.view.conf.GetConfListView;
import com.ralnoren.khbxs.view.conf.GetDefaultConfConfigView;
import com.ralnoren.khbxs.view.conf.GetOldConfListView;
import com.ralnoren.khbxs.view.conf.GetSelfConfInfoView;
import com.ralnoren.khbxs.view.conf.GetSelfKefuInfoView;
import com.ralnoren.khbxs.view.conf.GetSelfLiveInfoView;

import java.util.List;

/**
 * Holds thirteen typed references to the same screen object, one per view role, and the model that
 * performs the requests.
 */
public class ConfPresenter {

    /**
     * Each view field stays null unless the screen given to the constructor implements that
     * interface. Every onError handler checks for null before using it.
     */
    GetConfInfoView getConfInfoView;
    GetDefaultConfConfigView getDefaultConfConfigView;
    EditDefaultConfConfigView editDefaultConfConfigView;
    CreateConfView createConfView;
    EditConfView editConfView;
    GetConfListView getConfListView;
    DeleteConfView deleteConfView;
    GetOldConfListView getOldConfListView;
    private GetSelfConfInfoView mGetSelfConfInfoView;
    private GetSelfLiveInfoView mGetSelfLiveInfoView;
    private GetSelfKefuInfoView mGetSelfKefuInfoView;
    private EditSelfConfInfoView mEditSelfConfInfoView;
    private EditSelfLiveInfoView mEditSelfLiveInfoView;
    /**
     * Created once in the constructor and never reassigned. Every public request method delegates
     * to it.
     */
    private final ConfModel mConfModel;

    /**
     * The checks are separate ifs, not else-ifs. A screen that implements several roles, for
     * example both GetConfListView and DeleteConfView, is stored in every matching field and gets
     * results for each of those operations. A screen that implements none still gives a working
     * presenter, but onError and most onNext handlers then do nothing.
     */
    public ConfPresenter(BaseConfView baseConfView) {
        if (baseConfView instanceof GetConfInfoView) {
            getConfInfoView = (GetConfInfoView) baseConfView;
        }
        if (baseConfView instanceof GetDefaultConfConfigView) {
            getDefaultConfConfigView = (GetDefaultConfConfigView) baseConfView;
        }
        if (baseConfView instanceof EditDefaultConfConfigView) {
            editDefaultConfConfigView = (EditDefaultConfConfigView) baseConfView;
        }
        if (baseConfView instanceof CreateConfView) {
            createConfView = (CreateConfView) baseConfView;
        }
        if (baseConfView instanceof EditConfView) {
            editConfView = (EditConfView) baseConfView;
        }
        if (baseConfView instanceof GetConfListView) {
            getConfListView = (GetConfListView) baseConfView;
        }
        if (baseConfView instanceof DeleteConfView) {
            deleteConfView = (DeleteConfView) baseConfView;
        }
        if (baseConfView instanceof GetOldConfListView) {
            getOldConfListView = (GetOldConfListView) baseConfView;
        }
        if (baseConfView instanceof GetSelfConfInfoView) {
            mGetSelfConfInfoView = (GetSelfConfInfoView) baseConfView;
        }
        if (baseConfView instanceof GetSelfLiveInfoView) {
            mGetSelfLiveInfoView = (GetSelfLiveInfoView) baseConfView;
        }
        if (baseConfView instanceof GetSelfKefuInfoView) {
            mGetSelfKefuInfoView = (GetSelfKefuInfoView) baseConfView;
        }
        if (baseConfView instanceof EditSelfConfInfoView) {
            mEditSelfConfInfoView = (EditSelfConfInfoView) baseConfView;
        }
        if (baseConfView instanceof EditSelfLiveInfoView) {
            mEditSelfLiveInfoView = (EditSelfLiveInfoView) baseConfView;
        }

        // The callback fields passed here are declared below the constructor. As instance field
        // initializers, they are created before the constructor body runs, so none of them is null
        // at this point. Each callback has its own interface type, so the compiler rejects a
        // callback put in another's parameter slot, even when two share a bean type such as
        // BaseBean.
        mConfModel = new ConfModel(getConfInfoInterface,
                getDefaultConfConfigInterface,
                editDefaultConfInterface,
                createConfInterface,
                editConfInterface,
                getConfListInterface,
                deleteConfInterface,
                getOldConfListInterface,
                getSelfConfInfoInterface,
                getSelfLiveInfoInterface,
                getSelfKefuInfoInterface,
                editSelfConfInfoInterface,
                editSelfLiveInfoInterface);
    }

    /**
     * All six strings go to the model as given; nothing is checked or converted here. The result
     * comes back through editDefaultConfInterface.
     */
    public void editDefaultConfConfig(String uite, String lectureMode, String delayTime, String isFull, String maxBandwidth, String micaps) {
        mConfModel.editDefaultConfConfig(uite, lectureMode, delayTime, isFull, maxBandwidth, micaps);
    }

    /**
     * The result arrives at getDefaultConfConfigInterface, which reports success only when the
     * bean's status is "ok".
     */
    public void getDefaultConfConfig(String uite) {
        mConfModel.getDefaultConfConfig(uite);
    }

    /**
     * The result arrives at getConfInfoInterface. It reaches onGetConfInfoSuccess only when the
     * status is "ok"; otherwise it reaches onError.
     */
    public void getConfInfo(String uite, String cid) {
        mConfModel.getConfInfo(uite, cid);
    }

    /**
     * The result arrives at getSelfConfInfoInterface, which hands the bean on without checking its
     * status.
     */
    public void getSelfConfInfo(String uite) {
        mConfModel.getSelfConfInfo(uite);
    }

    public void getSelfLiveInfo(String uite) {
        mConfModel.getSelfLiveInfo(uite);
    }

    /**
     * phone is sent along with uite. The KefuBean result is passed to the view without a status
     * check.
     */
    public void getSelfKefuInfo(String uite, String phone) {
        mConfModel.getSelfKefuInfo(uite, phone);
    }

    /**
     * The model receives the arguments by position: image names ads1 to ads5 in ascending order,
     * then adsClick, then boot as an int.
     */
    public void editSelfCOnfInfo(
            String uite,
            String content,
            String addresses,
            String companyname,
            String ads1_image,
            String ads2_image,
            String ads3_image,
            String ads4_image,
            String ads5_image,
            String adsClick,
            int boot) {
        mConfModel.editSelfConfInfo(
                uite,
                content,
                addresses,
                companyname,
                ads1_image,
                ads2_image,
                ads3_image,
                ads4_image,
                ads5_image,
                adsClick,
                boot);
    }

    /**
     * The LiveBean result comes back through editSelfLiveInfoInterface and reaches
     * onEditLiveSuccess whatever its status.
     */
    public void editSelfLiveInfo(
            String uite,
            String company_ndc,
            String room,
            String password,
            String company_name) {
        mConfModel.editSelfLiveInfo(
                uite,
                company_ndc,
                room,
                password,
                company_name);
    }

    /**
     * The five ad image names are taken and passed in descending order, ads5 first down to ads1.
     * Callers must supply them that way, not in the ascending order editSelfCOnfInfo uses. On
     * success the view gets an empty string, not a bean.
     */
    public void editConfInfo(
            String uite,
            String cid,
            String title,
            String content,
            String starttime,
            String length,
            String ispwd,
            String pwd,
            String docattendee,
            String memo,
            String ads5imagename,
            String ads4imagename,
            String ads3imagename,
            String ads2imagename,
            String ads1imagename,
            String adsClick,
            String uitephone,
            int boot,
            String monkey) {
        mConfModel.editConfInfo(
                uite,
                cid,
                title,
                content,
                starttime,
                length,
                ispwd,
                pwd,
                docattendee,
                memo,
                ads5imagename,
                ads4imagename,
                ads3imagename,
                ads2imagename,
                ads1imagename,
                adsClick,
                uitephone,
                boot,
                monkey);
    }

    /**
     * Same layout as editConfInfo, but with no cid and with a trailing delayTime. The new
     * conference's id comes back in the CidBean given to onCreateConfSuccess.
     */
    public void createConfInfo(
            String uite,
            String title,
            String content,
            String starttime,
            String length,
            String ispwd,
            String pwd,
            String docattendee,
            String memo,
            String ads5ImageName,
            String ads4ImageName,
            String ads3ImageName,
            String ads2ImageName,
            String ads1ImageName,
            String adsClick,
            String uitephone,
            int boot,
            String monkey,
            String delayTime) {
        mConfModel.createConfInfo(
                uite,
                title,
                content,
                starttime,
                length,
                ispwd,
                pwd,
                docattendee,
                memo,
                ads5ImageName,
                ads4ImageName,
                ads3ImageName,
                ads2ImageName,
                ads1ImageName,
                adsClick,
                uitephone,
                boot,
                monkey,
                delayTime);
    }

    /**
     * Takes ukeys and ts instead of uite. page and pagesize go to the model unchanged, so paging,
     * such as page 2 with pagesize 20, is handled there. The returned list reaches the view with
     * no status check.
     */
    public void getConfList(String ukeys, String ts, int boot, int page, int pagesize, String critarea) {
        mConfModel.getConfList(
                ukeys,
                ts,
                boot,
                page,
                pagesize,
                critarea
        );
    }

    /**
     * The screen is told of a deletion, with an empty string, only when the returned status is
     * "ok".
     */
    public void deleteConf(String uite, String cid) {
        mConfModel.deleteConf(uite, cid);
    }

    /**
     * Passes the single-conference result to the view. Unlike the self-info getters, it only
     * reports success when the status is "ok".
     */
    GetConfInfoInterface getConfInfoInterface = new GetConfInfoInterface() {
        @Override
        public void onError(String msg) {
            if (getConfInfoView != null) {
                getConfInfoView.onError(msg);
            }
        }

        @Override
        public void onNext(ConfBean confBean) {
            if (getConfInfoView != null) {
                // Putting the constant first means a null status counts as failure instead of
                // throwing. onError then receives null as its message. Example: a status of "fail"
                // leads to onError("fail").
                if ("ok".equals(confBean.getStatus())) {
                    getConfInfoView.onGetConfInfoSuccess(confBean);
                } else {
                    getConfInfoView.onError(confBean.getStatus());
                }
            }
        }


        // Empty. The view learns of each outcome only through onNext or onError, so nothing more
        // happens when the call completes.
        @Override
        public void onCompleted() {

        }
    };

    /**
     * Forwards the bean whatever its status field holds, so the view must inspect it if it needs
     * to.
     */
    GetSelfConfInfoInterface getSelfConfInfoInterface = new GetSelfConfInfoInterface() {
        @Override
        public void onError(String msg) {
            if (mGetSelfConfInfoView != null) {
                mGetSelfConfInfoView.onError(msg);
            }
        }

        @Override
        public void onNext(ConfBean confBean) {
            if (mGetSelfConfInfoView != null) {
                mGetSelfConfInfoView.onGetSelfConfInfoSuccess(confBean);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Like the self conf-info callback: the LiveBean goes to the view with no status check.
     */
    GetSelfLiveInfoInterface getSelfLiveInfoInterface = new GetSelfLiveInfoInterface() {
        @Override
        public void onError(String msg) {
            if (mGetSelfLiveInfoView != null) {
                mGetSelfLiveInfoView.onError(msg);
            }
        }

        @Override
        public void onNext(LiveBean liveBean) {
            if (mGetSelfLiveInfoView != null) {
                mGetSelfLiveInfoView.onGetSelfLiveInfoSuccess(liveBean);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * The KefuBean reaches onGetSelfKefuInfoSuccess unchecked. Errors are dropped if the screen
     * lacks GetSelfKefuInfoView.
     */
    GetSelfKefuInfoInterface getSelfKefuInfoInterface = new GetSelfKefuInfoInterface() {
        @Override
        public void onError(String msg) {
            if (mGetSelfKefuInfoView != null) {
                mGetSelfKefuInfoView.onError(msg);
            }
        }

        @Override
        public void onNext(KefuBean o) {
            if (mGetSelfKefuInfoView != null) {
                mGetSelfKefuInfoView.onGetSelfKefuInfoSuccess(o);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Same ok/error split as getConfInfoInterface, but success uses the view's generic onSuccess.
     */
    GetDefaultConfConfigInterface getDefaultConfConfigInterface = new GetDefaultConfConfigInterface() {
        @Override
        public void onError(String msg) {
            if (getDefaultConfConfigView != null) {
                getDefaultConfConfigView.onError(msg);
            }
        }

        @Override
        public void onNext(DefaultConfConfigBean defaultConfConfigBean) {
            if (getDefaultConfConfigView != null) {
                if ("ok".equals(defaultConfConfigBean.getStatus())) {
                    getDefaultConfConfigView.onSuccess(defaultConfConfigBean);
                } else {
                    getDefaultConfConfigView.onError(defaultConfConfigBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Handles the result of editing the default config.
     */
    EditDefaultConfInterface editDefaultConfInterface = new EditDefaultConfInterface() {
        @Override
        public void onError(String msg) {
            if (editDefaultConfConfigView != null) {
                editDefaultConfConfigView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (editDefaultConfConfigView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    // The bean itself is not passed on; the view only learns that the status was
                    // "ok" and receives an empty string.
                    editDefaultConfConfigView.onSuccess("");
                } else {
                    editDefaultConfConfigView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * The CidBean reaches the view only when its status is "ok". Otherwise the view sees just the
     * status text.
     */
    CreateConfInterface createConfInterface = new CreateConfInterface() {
        @Override
        public void onError(String msg) {
            if (createConfView != null) {
                createConfView.onError(msg);
            }
        }

        @Override
        public void onNext(CidBean cidBean) {
            if (createConfView != null) {
                if ("ok".equals(cidBean.getStatus())) {
                    createConfView.onCreateConfSuccess(cidBean);
                } else {
                    createConfView.onError(cidBean.getStatus());
                }
            }
        }


        @Override
        public void onCompleted() {

        }
    };

    /**
     * Same pattern as the default-config edit: success gives an empty string, and any other status
     * becomes the error message.
     */
    EditConfInterface editConfInterface = new EditConfInterface() {
        @Override
        public void onError(String msg) {
            if (editConfView != null) {
                editConfView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (editConfView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    editConfView.onEditConfSuccess("");
                } else {
                    editConfView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Passes the list through as received, including an empty one. A List has no status field to
     * check.
     */
    GetConfListInterface getConfListInterface = new GetConfListInterface() {
        @Override
        public void onError(String msg) {
            if (getConfListView != null) {
                getConfListView.onError(msg);
            }
        }

        @Override
        public void onNext(List<ConfBean> confBeen) {
            if (getConfListView != null) {
                getConfListView.onGetConfListSuccess(confBeen);
            }
        }


        @Override
        public void onCompleted() {

        }
    };

    /**
     * Success gives an empty string. A non-"ok" status, or a null status, goes to onError.
     */
    DeleteConfInterface deleteConfInterface = new DeleteConfInterface() {
        @Override
        public void onError(String msg) {
            if (deleteConfView != null) {
                deleteConfView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (deleteConfView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    deleteConfView.onDeleteConfSuccess("");
                } else {
                    deleteConfView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Handles old conference lists. Errors are dropped when the screen does not implement
     * GetOldConfListView.
     */
    GetOldConfListInterface getOldConfListInterface = new GetOldConfListInterface() {
        @Override
        public void onError(String msg) {
            if (getOldConfListView != null) {
                getOldConfListView.onError(msg);
            }
        }

        @Override
        public void onNext(List<ConfBean> confBeen) {
            getOldConfListView.onSuccess(confBeen);
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * The ConfBean returned after editing self info goes to onSuccess without a status check.
     */
    EditSelfConfInfoInterface editSelfConfInfoInterface = new EditSelfConfInfoInterface() {
        @Override
        public void onError(String msg) {
            if (mEditSelfConfInfoView != null) {
                mEditSelfConfInfoView.onError(msg);
            }
        }

        @Override
        public void onNext(ConfBean o) {
            if (mEditSelfConfInfoView != null) {
                mEditSelfConfInfoView.onSuccess(o);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * The returned LiveBean goes to onEditLiveSuccess whatever it contains.
     */
    EditSelfLiveInfoInterface editSelfLiveInfoInterface = new EditSelfLiveInfoInterface() {
        @Override
        public void onError(String msg) {
            if (mEditSelfLiveInfoView != null) {
                mEditSelfLiveInfoView.onError(msg);
            }
        }

        @Override
        public void onNext(LiveBean o) {
            if (mEditSelfLiveInfoView != null) {
                mEditSelfLiveInfoView.onEditLiveSuccess(o);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Each nested interface only fixes the bean type that onNext receives through CommonInterface.
     * This gives every operation its own type for ConfModel's constructor.
     */
    public interface GetConfInfoInterface extends CommonInterface<ConfBean> {

    }

    public interface GetDefaultConfConfigInterface extends CommonInterface<DefaultConfConfigBean> {

    }

    public interface EditDefaultConfInterface extends CommonInterface<BaseBean> {

    }

    public interface CreateConfInterface extends CommonInterface<CidBean> {

    }

    public interface EditConfInterface extends CommonInterface<BaseBean> {

    }

    /**
     * Both list interfaces deliver List<ConfBean>, yet they remain separate types, so current and
     * old list results cannot be wired into each other's slot.
     */
    public interface GetConfListInterface extends CommonInterface<List<ConfBean>> {

    }

    public interface DeleteConfInterface extends CommonInterface<BaseBean> {

    }

    public interface GetOldConfListInterface extends CommonInterface<List<ConfBean>> {

    }

    /**
     * Shares ConfBean with GetConfInfoInterface and EditSelfConfInfoInterface, but stays a
     * distinct type for the same reason.
     */
    public interface GetSelfConfInfoInterface extends CommonInterface<ConfBean> {

    }

    public interface GetSelfLiveInfoInterface extends CommonInterface<LiveBean> {

    }

    public interface GetSelfKefuInfoInterface extends CommonInterface<KefuBean> {

    }

    public interface EditSelfConfInfoInterface extends CommonInterface<ConfBean> {

    }

    public interface EditSelfLiveInfoInterface extends CommonInterface<LiveBean> {

    }
}
