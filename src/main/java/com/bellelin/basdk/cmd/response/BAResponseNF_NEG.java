/*
 * On a correct response, builds a BAFriendGrouping from params 1 to 3 as name, ID and create date,
 * and keeps the ack prop; param 0 is not read.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAFriendGrouping;

public class BAResponseNF_NEG extends ABSResponse {
    private String ack;
    /**
     * Null unless the response was correct.
     */
    private BAFriendGrouping grouping;

    public BAResponseNF_NEG(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        if (isCorrect()) {
            this.grouping = new BAFriendGrouping();
            this.grouping.setName(baResponse.getParam(1));
            this.grouping.setID(baResponse.getParam(2));
            this.grouping.setCreateDate(baResponse.getParam(3));
            this.ack = baResponse.getProp("ack");
        }
    }

    public BAFriendGrouping getGrouping() {
        return this.grouping;
    }

    public String getAck() {
        return this.ack;
    }
}
