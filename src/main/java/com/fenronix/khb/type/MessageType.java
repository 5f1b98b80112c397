/*
 * Supplies the integer codes that tag messages passed between conference, whiteboard, subtitle and
 * chat code. Each constant is a compile-time int, so a sender and a receiver agree only by using
 * the same name. Values are grouped by their high hex digit: 0x2xxx for gaining roles, muting,
 * joining and tips; 0x3xxx for conference state and shared-page sync; 0x4xxx for losing roles,
 * leaving and disconnecting; 0x5xxx and 0x6xxx for sharing, labels, subtitles, languages, layout,
 * recording and chat.
 */
package com.fenronix.khb.type;

/**
 * Holds only static constants. A new code must use a value that no other constant here already
 * has, because receivers compare the raw int.
 */
public class MessageType {

    /**
     * This run counts up in hex, so the code after 0x3009 is 0x300a, not 0x3010.
     */
    public static final int CONF_LOCK_CHANGE = 0x3001;
    public static final int CONF_VIDEO_MODE_CHANGE = 0x3002;
    public static final int CONF_GRAPH_SYNC_CHANGE = 0x3003;
    public static final int CONF_GRAPH_MODE_CHANGE = 0x3004;
    public static final int CONF_SPEAK_RIGHT_CHANGE = 0x3005;
    /**
     * These three adjacent codes, 0x3006 to 0x3008, name the open, close and move actions for
     * synced video.
     */
    public static final int SYNC_OPEN_VIDEO = 0x3006;
    public static final int SYNC_CLOSE_VIDEO = 0x3007;
    public static final int SYNC_MOVE_VIDEO = 0x3008;
    public static final int ADD_ONE_PAGE_SHARE = 0x3009;
    public static final int DATA_SHARE_START = 0x300a;
    public static final int DATA_SHARE_END = 0x300b;
    /**
     * Paired with SELF_DATA_SHARE_GET on the next code. Both concern this client's own data-share
     * state, as the START and END pair above does for data sharing in general.
     */
    public static final int SELF_DATA_SHARE_LOSE = 0x300c;
    public static final int SELF_DATA_SHARE_GET = 0x300d;
    public static final int ACTIVE_PAGE_MSG = 0x300e;
    /**
     * Companion of ADD_ONE_PAGE_SHARE (0x3009), but it sits at 0x3019, outside the consecutive
     * 0x3001 to 0x300e run.
     */
    public static final int ADD_ONE_PAGE_NEXT_SHARE = 0x3019;



    /**
     * 获得主持人身份
     */
    public static final int GET_CHAIR = 0x2001;

    /**
     * 获得演示权限
     */
    public static final int GET_SHARE_RIGHT = 0x2002;


    /** 主动申请演示权限 */
    public static final int APPLY_SHARE_RIGHT   = 0x2003;

    /**
     * 主持人 /演讲者静音
     */
    public static final int CONF_MUTE = 0x2004;

    /**
     * 终端更新
     */
    public static final int DEVICE_UPDATE = 0x2006;

    /**
     * 成员进入会议
     */
    public static final int MEMBER_ENTER_CONF = 0x2005;

    /**
     * 系统提示消息
     */
    public static final int TIPS_MSG = 0x2007;


    /**
     * 丢失主持人身份
     */
    public static final int LOSE_CHAIR = 0x4001;

    /**
     * 丢失演示权限
     */
    public static final int LOSE_SHARE_RIGHT = 0x4002;

    /**
     * 成员退出会议
     */
    public static final int MEMBER_EXIT_CONF = 0x4003;

    /**
     * 客户端被踢出会议
     */
    public static final int CLIENT_REMOVE_HOLDER = 0x4004;

    /**
     * 断开连接
     */
    public static final int DISCONNECT = 0x4000;

    /**
     *  离开会议,并停止前后摄像头推流
     */
    public static final int EXIT_CONF = 0x4005;

    /**
     * 终端不可用提示
     */
    public static final int DEVICE_DISABLE = 0x4005;

    /**
     * 强制下线
     */
    public static final int ON_FORCE_ONLINE = 0x5003;

    /**
     * 新增标注
     */
    public static final int ON_LABEL_COME       = 0x5004;

    /**
     * 标注删除
     */
    public static final int  ON_LABEL_RMOVE     = 0x5005;

    /**
     * 分享关闭
     */
    public static final int ON_DOCSHARE_CLOSE   = 0x5006;

    /**
     * 易云在线文档的同步
     */
    public static final int CLOUD_SYNC_MSG      = 0x5007;

    /**
     * 光盘 开始/停止 播放消息
     */
    public static final int SHARE_ACTION_START = 0x5001;
    /**
     * End code of the start/stop pair, directly after SHARE_ACTION_START. The other 0x50xx codes
     * continue in hex order from 0x5003, so 0x5019 is followed by 0x5020, not 0x501a.
     */
    public static final int SHARE_ACTION_END   = 0x5002;


    /**
     * 易云打开分享的文档
     */
    public static final int CLOUD_DOC_OPEN_SHARE_MSG  = 0x5008;

    /**
     * Removal from a conference is also signalled by 0x4xxx codes such as CLIENT_REMOVE_HOLDER, so
     * the high digit alone does not identify a removal; compare exact values.
     */
    public static final int ON_KICKED_CONF  = 0x5009;


    /**
     * 通知演示主端镭射笔消失
     */
    public static final int ON_LASER_REMOVE = 0x5013;

    /**
     *  外部进程库调用 退出会议
     */
    public static final int  EXTERNAL_EXIT_CONF = 0x5014;

    /**
     * 多语言服务器回调初始化消息
     */
    public static final int MULTI_LANGUAGES_OUPDATE = 0x5015;

    /**
     * 多语言是否开启同传字幕
     */
    public static final int MULTI_LANGUAGES_SUBTITLE_SWITCH = 0x5016;

    /**
     * 某人说的原文，译文
     */
    public static final int SUBTITLE_TRANSLATE_CONTENT = 0x5017;

    /**
     * 讯飞推送过来的消息（语音识别、文字翻译）
     */
    public static final int XF_MSG = 0x5018;

    /**
     * 获取当前正在讲话的用户
     */
    public static final int MICROSOFT_MSG_ONE = 0x5019;

    /**
     * 获取微软语音服务转文字
     */
    public static final int MICROSOFT_MSG_All = 0x5020;

    /**
     * 字幕设置字体大小
     */
    public static final int SUBTITLE_TEXT_SIZE_MSG = 0x5021;

    /**
     * 需要返回主讲翻译结果
     */
    public static final int SUBTITLE_TRANSLATE_CONTENT_PART =  0x5022;

    /**
     * 设置语言选择
     */
    public static final int SUBTITLE_LANGUAGE_SWITCHER =  0x5023;

    /**
     * 设置字幕位置
     */
    public static final int SUBTITLE_POS =  0x5024;

    /**
     * 设置布局选择
     */
    public static final int SUBTITLE_ALIGN =  0x5025;

    /**
     * 切换多语种
     */
    public static final int MULTI__SWITCH =  0x5026;


    /**
     * 多语种配置更新
     */
    public static final int MULTI_PROFILES_UPDATE =  0x5027;

    /**
     * 显示开启的功能
     */
    public static final int SHOW_STATUS_MENU_TOOLS =  0x5028;

    /**
     *分辨率修改请求
     */
    public static final int DEVICE_VIDEO_CHANGE_RESOLUTION =  0x5010;

    /**
     * 备份视频
     */
    public static final int SHARE_ACTION_BACKUPS_VIDEO = 0x5012;

    /**
     * 切换语言
     */
    public static final int MULTI_SWITCH_LANGUAGE = 0x6006;

    /**
     * 视频布局
     */
    public static final int VIDEO_LAYOUT_CHANGE = 0x6005;

    /**
     * 刷新user list （改变名字，改变权限）
     */
    public static final int REFRESH_USER_LIST_UI = 0x6004;

    //字幕背景
    public static final int SUBTITLE_BACKGROUND = 0x6003;
    //打开，关闭聊天面板
    public static final int OPEN_CHAT_PANEL = 0x6002;

    //接收到新的消息
    public static final int ON_REC_NEW_CHAT_MSG = 0x6001;

    /**
     * 会议分享的通知
     */
    public static final int OPEN_SHARE_MSG = 0x6007;


    /**
     * 录制会议的通知
     */
    public static final int OPEN_RECORD_MSG = 0x6008;

    /**
     * Lies far outside the 16-bit ranges used above. Its low 16 bits equal CONF_VIDEO_MODE_CHANGE
     * (0x3002), so any code that masks or truncates to 16 bits would treat the two as the same.
     */
    public static final int CONF_VIDEO_MODE_CHANGE_INIT = 0x1113002;


}
