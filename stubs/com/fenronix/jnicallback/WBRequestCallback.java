// Stand-in for the native meeting SDK's whiteboard/document callback interface (no native SDK in this build).
package com.fenronix.jnicallback;

import com.fenronix.khb.bean.CloudDoc;

import java.util.List;

/** Page numbers are 1-based on this interface. */
public interface WBRequestCallback {

    /** A rendered document page is ready at cacheFilePath. */
    void OnWBoardDocDisplayCallback(String docId, int pageIndex, String cacheFilePath, int mode);

    /** A new share: type 1 = whiteboard, 2 = document; name = file name or path. */
    void OnWBoardChatInviteCallback(long confId, int businessType, long fromUserId, String wbId,
                                    int wbIndex, String name, int type);

    void OnWBoardChatAcceptedCallback(long confId, int businessType, long userId, String wbId,
                                      int wbIndex, String imageData, int size);

    void OnWBoardActivePageCallback(long userId, String wbId, int pageIndex);

    void OnWBoardChatingCallback(long confId, int businessType, long userId, String wbId, String chatData);

    void OnWBoardAddPageCallback(String wbId, int pageIndex);

    /** pageDesc: {@code <PageList Count="n"><Page Index="1"/>...</PageList>}. */
    void OnWBoardPageListCallback(String wbId, String pageDesc, int pageCount);

    void OnWBoardClosedCallback(long confId, int businessType, long userId, String wbId);

    /** dataIds: {@code <DataIDs><ID>labelId</ID>...</DataIDs>}. */
    void OnWBoardDataRemovedCallback(String wbId, int pageIndex, String dataIds, boolean clearAll);

    void OnDataBeginCallback(String packetId);

    void OnRecvAddWBoardDataCallback(String wbId, int pageIndex, String packetId, String data);

    void OnRecvAppendWBoardDataCallback(String wbId, int pageIndex, String packetId, String data);

    void OnRecvChangeWBoardDataCallback(String wbId, int pageIndex, String packetId, String data);

    void OnDataEndCallback(String packetId);

    void OnPersonalSpaceDocDescCallback(List<CloudDoc> docs);
}
