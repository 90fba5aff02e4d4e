/*
 * Holds a parsed report response: a status code, a message and a list of entries, each with a uid,
 * a time value and a conversion type.
 */
package com.fenvilia.zzzn.http.response;

import java.util.List;

/**
 * There are no setters, so Gson fills the fields by reflection, matching JSON keys to field names.
 */
public final class ReportBean {
    private int code;
    private String msg;
    private List<DatasBean> data;

    public int getCode() {
        return code;
    }




    public String getMsg() {
        return msg;
    }


    public List<DatasBean> getData() {
        return data;
    }

    public static class DatasBean {
        private String uid;

        private int t;


        /**
         * The field name doubles as the JSON key under Gson's default naming, so renaming it stops
         * the value from being read.
         */
        private String conv_type;

        public String getUid() {
            return uid;
        }


        public int getT() {
            return t;
        }

        public String getConvType() {
            return conv_type;
        }
    }
}
