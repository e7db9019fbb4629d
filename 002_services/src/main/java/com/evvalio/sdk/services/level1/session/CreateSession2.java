/*
 * Request bean that JAXB binds to the createSession2 element; JAXB reads and writes the fields
 * directly and emits them in the order userId, pwd, lang, bip, clientType that propOrder fixes.
 * Session names this class in its RequestWrapper, so the runtime builds it from the arguments of a
 * createSession2 call.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "pwd", "lang", "bip", "clientType" })
@XmlRootElement(name = "createSession2")
public class CreateSession2 {

    protected String userId;
    protected String pwd;
    protected String lang;
    protected String bip;
    // Goes out through ClientType's XmlEnumValue strings, so MOBILE becomes the text "mobile".
    protected ClientType clientType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String value) {
        this.pwd = value;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        this.lang = value;
    }

    public String getBip() {
        return bip;
    }

    public void setBip(String value) {
        this.bip = value;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType value) {
        this.clientType = value;
    }

}
