// Stand-in for Alibaba Cloud push's CPushMessage (SDK not served by any registry): a custom
// message; the app reads none of its fields.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
