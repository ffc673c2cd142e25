// Stand-in for JD Kepler's OpenAppAction (SDK not served by any registry): status of a page open
// (3 = nothing can open it).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
