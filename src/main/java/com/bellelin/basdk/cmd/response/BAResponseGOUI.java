/*
 * Wraps a GOUI response without extracting any fields; transResponse does nothing whether or not
 * the response is correct.
 */
package com.bellelin.basdk.cmd.response;

@Deprecated
public class BAResponseGOUI extends ABSResponse {

    public static final String TAG = BAResponseGOUI.class.getSimpleName();
    public BAResponseGOUI(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {

        }
    }

}
