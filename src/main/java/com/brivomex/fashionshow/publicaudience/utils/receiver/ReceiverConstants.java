/*
 * Intent action strings that name app events, as strings of the kind ReceiverManager's register
 * and send methods take as actions.
 */
package com.brivomex.fashionshow.publicaudience.utils.receiver;

/**
 * UPDATE_EXHIBITOR_CIRCLE_LIST and EXHIBITOR_CIRCEL_UPDATE hold the same string, so a receiver
 * registered for either one gets broadcasts sent under both names. Every other constant has its
 * own value, and IntentFilter matches these strings exactly.
 */
public class ReceiverConstants {

    //刷新展商列表
    public static final String UPDATE_EXHIBITORS_LIST = "com.exhibitors.list.update";
    //更新展商圈列表
    public static final String UPDATE_EXHIBITOR_CIRCLE_LIST = "com.exhibitor.circle.update";
    //用户详情页展商圈头像下方，数量需要更新
    public static final String EXHIBITOR_CIRCEL_UPDATE = "com.exhibitor.circle.update";
    //消息中通知红点显示-消息列表更新
    public static final String UPDATE_MESSAGE_NOTICE_DOT = "com.message.list.update";
    //消息中通知红点显示-IM列表更新
    public static final String UPDATE_MESSAGE_IM_DOT = "com.message.im.update";
    //通知重新拉取用户信息
    public static final String UPDATE_USER_INFO = "com.user.info.update";

    //用户审核通过
    public static final String USER_STATUS_APPROVE = "com.user.approve";
    //用户审核不通过
    public static final String USER_STATUS_DISAPPROVE = "com.user.disapprove";
    //添加好友成功
    public static final String ADD_FRIEND_SUCCESS = "com.friend.add.success";
    //更新通知列表
    public static final String NOTIFY_LIST_UPDATE = "com.notify.list.update";
    //反馈提交
    public static final String FEEDBACK_SUBMIT = "com.feedback.submit";
    //更新邀请个数
    public static final String UPDATE_INVITE_COUNT = "com.invite.update.count";
    //通知邀请列表状态修改
    public static final String NOTIFY_INVITE_STATUE_CHANGE = "com.invite.status.change";
    //收藏成功
    public static final String COLLECTION_SUCCESS = "com.collection.success";
    //退出登录
    public static final String LOGIN_OUT = "com.login.out";
}
