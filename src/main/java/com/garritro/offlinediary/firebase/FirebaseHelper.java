package com.garritro.offlinediary.firebase;

import com.garritro.core.LogRepository;

/**
 * The app's analytics helper, without any Firebase SDK: what its callers record (the last
 * control clicked on a screen, free-form messages) goes to the app's own log.
 */
public class FirebaseHelper {
    private static final String CLASS_NAME = FirebaseHelper.class.getSimpleName();
    private static FirebaseHelper _instance;

    public static synchronized FirebaseHelper getInstance() {
        if (_instance == null) {
            _instance = new FirebaseHelper();
        }
        return _instance;
    }

    /**
     * @param screen The activity or fragment the click happened on; its class name is logged.
     */
    public void setLastClicked(Object screen, String name) {
        LogRepository.logInformation(CLASS_NAME, "Last clicked: " + screen.getClass().getSimpleName() + "." + name);
    }

    public void log(String message) {
        LogRepository.logInformation(CLASS_NAME, message);
    }
}
