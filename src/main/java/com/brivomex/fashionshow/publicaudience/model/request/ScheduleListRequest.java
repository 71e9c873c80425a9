/*
 * Paged schedule query for an exhibition that carries a date string and a receptionist and is sent
 * under API.MINE_SCHEDULE; the date is plain text and is not parsed here.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class ScheduleListRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Expose
    public String date;

    @Expose
    public String receptionist;

    @Expose
    public int page;

    @Expose
    public int pageSize;

    @Override
    public String getCmd() {
        return API.MINE_SCHEDULE;
    }
}
