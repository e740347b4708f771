// Stand-in for OpenInstall's AppInstallListener (com.fm.openinstall.listener), not served by any registry.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppInstallListener {
    void onInstallFinish(AppData appData, Error error);
}
