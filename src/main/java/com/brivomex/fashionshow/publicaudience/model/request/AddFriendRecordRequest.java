/*
 * Request body for uploading one add-friend record; it adds no fields of its own, only the API
 * command.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;

/**
 * desc: 向服务端上传一条加好友的记录
 */

public class AddFriendRecordRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.ADD_FRIENDS_RECORD;
    }
}
