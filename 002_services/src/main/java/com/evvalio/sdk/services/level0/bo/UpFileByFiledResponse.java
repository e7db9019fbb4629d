/*
 * Response bean with no fields, so the upFileByFiledResponse element binds to an empty object and
 * returns no value.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "upFileByFiledResponse")
public class UpFileByFiledResponse {

}
