// Stand-in for Firebase Instance ID's result: the install's id, which also serves as its token since no server issues one here.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String id;

    InstanceIdResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return id;
    }
}
