/*
 * Defines the mailbox kinds, inbox and outbox, each paired with a fixed Chinese display label.
 */
package com.sp.appplatform.enums;

import com.sp.baselibrary.enums.EnumWithDisName;

import java.io.Serializable;

public enum MailType implements EnumWithDisName, Serializable {

    Inbox("收件箱"),
    Outbox("发件箱");

    private String disName;

    MailType(String disName) {
        this.disName = disName;
    }

    @Override
    public String getDisName() {
        return disName;
    }
    @Override
    public String getName() {
        return name();
    }

    /**
     * Returns the constant name rather than the display label, so Inbox yields "Inbox".
     */
    public Object toValue() {
        return name();
    }


}
