// Stand-in for JD Kepler's KeplerAttachParameter (SDK not served by any registry): the extra
// parameters of a page open; the app sets none.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
