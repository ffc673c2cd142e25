// Stand-in for JD Kepler's AsyncInitListener (SDK not served by any registry): result of the SDK
// initialisation.
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
