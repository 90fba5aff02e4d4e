// Stand-in for EasyHttp's BodyType: parameters go as form fields.
package com.hjq.http.model;

public enum BodyType {
    FORM
}
