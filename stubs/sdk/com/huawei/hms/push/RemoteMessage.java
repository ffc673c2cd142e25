// Stand-in for Huawei HMS push's RemoteMessage (SDK not served by any registry): the data payload
// of one pushed message.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
