// Stand-in for JD Kepler's OpenSchemeCallback (SDK not served by any registry): told the address
// a page was opened with.
package com.kepler.jd.Listener;

public interface OpenSchemeCallback {
    void callback(String scheme);
}
