package com.renreren.sdk.v2.data;

import java.io.Serializable;

/**
 * A request the SDK hands between its screens and the wallet app: linking (8193) or payment (8194), and
 * the state of the wallet app found when it was made (0 ready, 4097 not installed, 4098 too old).
 */
public abstract class SdkInternalRequest implements Serializable {

    private final int type;
    private int state;

    protected SdkInternalRequest(int type) {
        this.type = type;
    }

    /** The request type, also the request code its screens are started with. */
    public int getType() {
        return type;
    }

    public int state() {
        return state;
    }

    /** Records the wallet app's state for this request. */
    public void complete(int state) {
        this.state = state;
    }
}
