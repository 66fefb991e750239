/*
 * Contract for application data: saving an app version or help content, and getting help content
 * either from offline storage or as the latest version, each through a listener.
 */
package com.evrilix.collect.plus.data.network.interfaces;

import com.evrilix.collect.plus.data.model.ApplicationVersion;
import com.evrilix.collect.plus.data.model.Help;
import com.evrilix.collect.plus.util.listener.IListener;

public interface IDownloadApplicationData {

    void save(ApplicationVersion appVersion, IListener<ApplicationVersion> listener);

    void getHelpContentOffline(String helpId, IListener<Help> helpIListener);

    void save(Help help, IListener<Help> helpIListener);

    void getLatestHelpContent(String helpId, IListener<Help> helpIListener);

}
