/*
 * Hands out one shared AppManager, created on first request under a class-level lock.
 */
package app.base;

public class AppManager {

    public static AppManager instance;

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                // Checked again inside the lock so two threads that both saw null create only one
                // instance.
                if (instance == null)
                    instance = new AppManager();
            }
        }
        return instance;
    }

    public void registerListener(ActivityListener listener) {
    }

}
