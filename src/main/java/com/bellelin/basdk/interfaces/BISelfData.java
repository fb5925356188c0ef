/*
 * Callbacks for a user's info fields (a tag-to-value map), a note change and a password reply.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.response.BAResponsePWD;

import java.util.Map;

public interface BISelfData {
    void onUserInfosChangedListener(String userID, Map<String, String> infos);

    void onNoteChangedListener(String note);

    void onPasswordChangedListener(BAResponsePWD pwd);
}
