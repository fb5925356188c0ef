/*
 * Reads a domain, phone and code from params 0, 1 and 2 with no isCorrect check, and exposes them
 * through getters.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseMC extends ABSResponse {
    private String code;
    private String domain;
    private String phone;

    public BAResponseMC(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        this.domain = baResponse.getParam(0);
        this.phone = baResponse.getParam(1);
        this.code = baResponse.getParam(2);
    }

    public String getDomain() {
        return this.domain;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getCode() {
        return this.code;
    }
}
