/*
 * Describes the report request: the endpoint path returned by getApi, plus a user id, a conversion
 * type and a timestamp, each set through a chained setter that returns this.
 */
package com.fenvilia.zzzn.http.request;

import com.hjq.http.config.IRequestApi;

public final class ReportApi implements IRequestApi {
    private String uid;
    private String conv_type;
    private Long t;

    @Override
    public String getApi() {
      return "603462f1ec9f2";
    }
    public ReportApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public ReportApi setConvType(String convType) {
        this.conv_type = convType;
        return this;
    }

    public ReportApi setT(Long t) {
        this.t = t;
        return this;
    }

}
