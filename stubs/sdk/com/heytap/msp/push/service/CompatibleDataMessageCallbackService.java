// Stand-in for HeyTap push's CompatibleDataMessageCallbackService (SDK not served by any
// registry): the same as DataMessageCallbackService, for the older push channel.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
