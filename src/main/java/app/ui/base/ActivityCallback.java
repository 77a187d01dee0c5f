package app.ui.base;

/**
 * What the card-pay screens' shared main-thread handler holds: the screen now in front
 * (app.ui.activity.ActivityHolder).
 */
public interface ActivityCallback {
}
