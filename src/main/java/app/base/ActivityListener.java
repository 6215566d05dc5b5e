package app.base;

/**
 * Marker for the objects AppManager.registerListener takes (ApplicationModule is one).
 */
public interface ActivityListener {
}
